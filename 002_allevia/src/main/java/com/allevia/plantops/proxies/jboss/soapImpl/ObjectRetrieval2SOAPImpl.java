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
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DBatch;
import com.allevia.plantops.common.dataobjects.DCUDSupport;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DRuntimeConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DRuntimeProductionPlan;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DControlRecipe;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DGraphInfo;
import com.allevia.plantops.common.dataobjects.DInventoryBatch;
import com.allevia.plantops.common.dataobjects.DInventoryBatchRelation;
import com.allevia.plantops.common.dataobjects.DInventoryContainerHistory;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabelHistory;
import com.allevia.plantops.common.dataobjects.DLabelVariable;
import com.allevia.plantops.common.dataobjects.DLabel;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocaleVariant;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DOrderStep;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.dataobjects.DOrderStepOutput;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DProcessOrder;
import com.allevia.plantops.common.dataobjects.DProcessOrderItem;
import com.allevia.plantops.common.dataobjects.DProducedSublotInfo;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DSublotStorageHistory;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DConnectable;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DVersionedObject;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.DVersioningViolation;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;
import java.util.Random;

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
                com.allevia.plantops.common.exceptions.AlleviaServerException dsse = ffe.getFaultInfo();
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
                com.allevia.plantops.common.exceptions.AlleviaServerException dsse = ffe.getFaultInfo();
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
                com.allevia.plantops.common.exceptions.AlleviaServerException dsse = ffe.getFaultInfo();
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
                com.allevia.plantops.common.exceptions.AlleviaServerException dsse = ffe.getFaultInfo();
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
                com.allevia.plantops.common.exceptions.AlleviaServerException dsse = ffe.getFaultInfo();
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
                com.allevia.plantops.common.exceptions.AlleviaServerException dsse = ffe.getFaultInfo();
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

    /**
     * This retries a lookup by name: MAX_RETRY fast attempts per run, and getRedoRetry() extra
     * runs, each started after a random pause.
     */
    @Override
    public DActivitySet getActivitySetByName(String name, DReadInfo readInfo) throws AlleviaServerException {

        // This check runs before any call to the port. It throws an unchecked exception, so it is
        // not affected by the retry handling.
        if(!loggedIn) throw new RuntimeException("Not logged in");
        // This stays true until a call succeeds. Both loops test it, so one success ends both the
        // inner and the outer loop.
        boolean failedAll = true;  
        DActivitySet  _return = null;
        AlleviaServerException linkedEx = null;
        // This keeps the last failure from the previous run so the redo log line can attach it. It
        // is always set before the first sleep, because a run only ends without success after a
        // retryable failure.
        Exception aException = null;  
        long randomValue = 0;

        // RETRY_RUN starts at -1 so the first run happens without a sleep. The loop then runs
        // getRedoRetry() + 1 times: a value of 2 gives runs -1, 0 and 1. If getRedoRetry() is 0,
        // only the first run happens. If it is negative, no call is made and null is returned.
        for(int RETRY_RUN = -1; failedAll && RETRY_RUN < ProxyFactoryAbstract.getRedoRetry() ; RETRY_RUN++){

            //Wait a random time before redoing the transaction
            if(RETRY_RUN != -1){
                // The pause length is whatever getRandomInteger() returns, passed to sleep in
                // milliseconds. The same value is logged so a redo can be matched to its delay.
                randomValue = getRandomInteger();
                EventLog.logException(aException, this, " Please ignore this error. This transaction is redo retry "+(RETRY_RUN+1) +" times." +
                "("+randomValue +"," + ProxyFactoryAbstract.getRedoRetry()+")" );

                // An interrupt only cuts this pause short. The retry run still goes ahead.
                try{
                    Thread.sleep(randomValue);
                }catch(java.lang.InterruptedException e){
                    e.printStackTrace();
                }
            }

            // RETRY_EXEC runs from 0 to MAX_RETRY - 1. The "being re-executed" log applies to
            // attempts 0 to 2, and attempt 3 logs "all retries have failed".
            for(int RETRY_EXEC = 0; failedAll && RETRY_EXEC < MAX_RETRY ; RETRY_EXEC++){

                try 
                { 

                    // This runs again before every attempt, including retries, so the same
                    // readInfo is fixed up once per call to the port.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    _return = port.getActivitySetByName(name, readInfo);
                    Object fixedReturnAux = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_return);
                    // getClass().cast() checks that the fixed object has the same runtime class as
                    // the raw result. If it does not, the ClassCastException is caught below and
                    // is thrown on, because its message matches none of the retry texts. A null
                    // from either the port or the fix-up gives a null result, not an exception.
                    _return = (_return == null || fixedReturnAux == null) ? null : (com.allevia.plantops.common.dataobjects.DActivitySet)_return.getClass().cast(fixedReturnAux);


                    // This is set only after the call and both fix-ups have completed. An
                    // exception in either fix-up still counts as a failed attempt.
                    failedAll = false;

                 }catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex){
                    // The fault info is the exception the caller receives, not the SOAP fault
                    // wrapper.
                    linkedEx = ex.getFaultInfo();
                    aException = linkedEx;
                    String temp = linkedEx.getDError().getMessageId();			
                    temp = (temp == null) ? "" : temp;
                    // Only fault message ids 0501 and 0502 are retried, compared without regard to
                    // case. A null id becomes "", so it is never retried.
                    if(temp.equalsIgnoreCase("0501") || temp.equalsIgnoreCase("0502")){

                        if(RETRY_EXEC < (MAX_RETRY - 1) ) {
    			        EventLog.logException(linkedEx,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1) +" time(s)." );
                        }else{
                            EventLog.logException(linkedEx,this,". All retries have failed for this transaction..");
                            // The exception is thrown only on the last attempt of the last run
                            // (RETRY_RUN == getRedoRetry() - 1). After any earlier run's last
                            // attempt, the inner loop ends and the outer loop sleeps and starts a
                            // new run of MAX_RETRY attempts. With getRedoRetry() of 0, the only
                            // run is -1, so this check matches at once.
                            if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw linkedEx;
                         }
		    }else{ //Not a 0501 or 0502. Thus we throw the exception to the client by throwing the ex.getFaultInfo();
		            throw linkedEx;
                    }
                }catch(Exception e){
                     aException = e;
                     String temp = e.getMessage(); 
                     temp = (temp == null) ? "" :  temp.toUpperCase();
                     // The test is a substring match on the upper-cased message, so any case of
                     // the text matches. Anything other than these three texts goes straight to
                     // the caller on the first attempt, with no retry and no sleep.
                     if(temp.indexOf("DATABASE DEAD LOCK") < 0 && temp.indexOf("DATABASE TIMED OUT") < 0 && temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0){ 
                           throw e;
                     }else{  
			    if(RETRY_EXEC < (MAX_RETRY - 1) ) { 
				    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1)  +" times." );
			    }else{
                                EventLog.logException(e,this,". All retries have failed for this transaction..");
                                // This follows the same rule as the fault branch: only the final
                                // attempt of the final run throws. Every earlier failure is logged
                                // and retried.
                                if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw e;
                             }
                        } 

                } //end of catching generic exceptions

                

            }//for loop ends

        }//for loop ends

        // When the loops exit this way, this holds the result of the one successful call, or null
        // if the loops never ran.
        return _return;
    }
    /**
     * This uses the same two-level retry as getActivitySetByName. Both filter and readInfo are
     * fixed up before each attempt.
     */
    @Override
    public DActivitySet[] getActivitySets(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {

        if(!loggedIn) throw new RuntimeException("Not logged in");

        boolean failedAll = true;
        AlleviaServerException linkedEx = null;
        Exception aException = null;  
        long randomValue = 0;
        DActivitySet[] _return = null;

        for(int RETRY_RUN = -1; failedAll && RETRY_RUN < ProxyFactoryAbstract.getRedoRetry() ; RETRY_RUN++){

            //Wait a random time before redoing the transaction
            if(RETRY_RUN != -1){
                randomValue = getRandomInteger();
                EventLog.logException(aException, this, " Please ignore this error. This transaction is redo retry "+(RETRY_RUN+1) +" times." +
                "("+randomValue +"," + ProxyFactoryAbstract.getRedoRetry()+")" );

                try{
                    Thread.sleep(randomValue);
                }catch(java.lang.InterruptedException e){
                    e.printStackTrace();
                }
            }

            for(int RETRY_EXEC = 0; failedAll && RETRY_EXEC < MAX_RETRY ; RETRY_EXEC++){

                try 
                { 

                    // The filter is fixed up before readInfo, and both are fixed again on every
                    // retry.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    _return = port.getActivitySets(filter, readInfo);
                    Object fixedReturnAux = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_return);
                    // The array cast needs the fixed result to have the same array class as the
                    // raw one. If the result is null, null is returned.
                    _return = (_return == null || fixedReturnAux == null) ? null : (com.allevia.plantops.common.dataobjects.DActivitySet[])_return.getClass().cast(fixedReturnAux);


                    failedAll = false;

                 }catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex){
                    linkedEx = ex.getFaultInfo();
                    aException = linkedEx;
                    String temp = linkedEx.getDError().getMessageId();			
                    temp = (temp == null) ? "" : temp;
                    if(temp.equalsIgnoreCase("0501") || temp.equalsIgnoreCase("0502")){

                        if(RETRY_EXEC < (MAX_RETRY - 1) ) {
    			        EventLog.logException(linkedEx,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1) +" time(s)." );
                        }else{
                            EventLog.logException(linkedEx,this,". All retries have failed for this transaction..");
                            if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw linkedEx;
                         }
		    }else{ //Not a 0501 or 0502. Thus we throw the exception to the client by throwing the ex.getFaultInfo();
		            throw linkedEx;
                    }
                }catch(Exception e){
                     aException = e;
                     String temp = e.getMessage(); 
                     temp = (temp == null) ? "" :  temp.toUpperCase();
                     if(temp.indexOf("DATABASE DEAD LOCK") < 0 && temp.indexOf("DATABASE TIMED OUT") < 0 && temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0){ 
                           throw e;
                     }else{  
			    if(RETRY_EXEC < (MAX_RETRY - 1) ) { 
				    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1)  +" times." );
			    }else{
                                EventLog.logException(e,this,". All retries have failed for this transaction..");
                                if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw e;
                             }
                        } 

                } //end of catching generic exceptions

                

            }//for loop ends

        }//for loop ends

        return _return;
    }
    /**
     * This uses the same retry rules. The key is a primitive, so only readInfo needs fixing up.
     */
    @Override
    public DAddOn getAddOnByKey(long key, DReadInfo readInfo) throws AlleviaServerException {

        if(!loggedIn) throw new RuntimeException("Not logged in");

        boolean failedAll = true;
        AlleviaServerException linkedEx = null;
        Exception aException = null;  
        long randomValue = 0;
        DAddOn _return = null;

        for(int RETRY_RUN = -1; failedAll && RETRY_RUN < ProxyFactoryAbstract.getRedoRetry() ; RETRY_RUN++){

            //Wait a random time before redoing the transaction
            if(RETRY_RUN != -1){
                randomValue = getRandomInteger();
                EventLog.logException(aException, this, " Please ignore this error. This transaction is redo retry "+(RETRY_RUN+1) +" times." +
                "("+randomValue +"," + ProxyFactoryAbstract.getRedoRetry()+")" );

                try{
                    Thread.sleep(randomValue);
                }catch(java.lang.InterruptedException e){
                    e.printStackTrace();
                }
            }

            for(int RETRY_EXEC = 0; failedAll && RETRY_EXEC < MAX_RETRY ; RETRY_EXEC++){

                try 
                { 

                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    _return = port.getAddOnByKey(key, readInfo);
                    Object fixedReturnAux = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_return);
                    _return = (_return == null || fixedReturnAux == null) ? null : (com.allevia.plantops.common.dataobjects.DAddOn)_return.getClass().cast(fixedReturnAux);


                    failedAll = false;

                 }catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex){
                    linkedEx = ex.getFaultInfo();
                    aException = linkedEx;
                    String temp = linkedEx.getDError().getMessageId();			
                    temp = (temp == null) ? "" : temp;
                    if(temp.equalsIgnoreCase("0501") || temp.equalsIgnoreCase("0502")){

                        if(RETRY_EXEC < (MAX_RETRY - 1) ) {
    			        EventLog.logException(linkedEx,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1) +" time(s)." );
                        }else{
                            EventLog.logException(linkedEx,this,". All retries have failed for this transaction..");
                            // The fault is thrown only on the final attempt of the final run.
                            // Earlier ones are logged and retried.
                            if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw linkedEx;
                         }
		    }else{ //Not a 0501 or 0502. Thus we throw the exception to the client by throwing the ex.getFaultInfo();
		            throw linkedEx;
                    }
                }catch(Exception e){
                     aException = e;
                     String temp = e.getMessage(); 
                     temp = (temp == null) ? "" :  temp.toUpperCase();
                     if(temp.indexOf("DATABASE DEAD LOCK") < 0 && temp.indexOf("DATABASE TIMED OUT") < 0 && temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0){ 
                           throw e;
                     }else{  
			    if(RETRY_EXEC < (MAX_RETRY - 1) ) { 
				    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1)  +" times." );
			    }else{
                                EventLog.logException(e,this,". All retries have failed for this transaction..");
                                if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw e;
                             }
                        } 

                } //end of catching generic exceptions

                

            }//for loop ends

        }//for loop ends

        return _return;
    }
    /**
     * This is a name lookup for add-ons, with the same retry and rethrow rules as the other
     * methods.
     */
    @Override
    public DAddOn getAddOnByName(String name, DReadInfo readInfo) throws AlleviaServerException {

        if(!loggedIn) throw new RuntimeException("Not logged in");

        boolean failedAll = true;
        AlleviaServerException linkedEx = null;
        Exception aException = null;  
        long randomValue = 0;
        DAddOn _return = null;

        for(int RETRY_RUN = -1; failedAll && RETRY_RUN < ProxyFactoryAbstract.getRedoRetry() ; RETRY_RUN++){

            //Wait a random time before redoing the transaction
            if(RETRY_RUN != -1){
                randomValue = getRandomInteger();
                EventLog.logException(aException, this, " Please ignore this error. This transaction is redo retry "+(RETRY_RUN+1) +" times." +
                "("+randomValue +"," + ProxyFactoryAbstract.getRedoRetry()+")" );

                try{
                    Thread.sleep(randomValue);
                }catch(java.lang.InterruptedException e){
                    e.printStackTrace();
                }
            }

            for(int RETRY_EXEC = 0; failedAll && RETRY_EXEC < MAX_RETRY ; RETRY_EXEC++){

                try 
                { 

                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    _return = port.getAddOnByName(name, readInfo);
                    Object fixedReturnAux = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_return);
                    _return = (_return == null || fixedReturnAux == null) ? null : (com.allevia.plantops.common.dataobjects.DAddOn)_return.getClass().cast(fixedReturnAux);


                    failedAll = false;

                 }catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex){
                    linkedEx = ex.getFaultInfo();
                    aException = linkedEx;
                    String temp = linkedEx.getDError().getMessageId();			
                    temp = (temp == null) ? "" : temp;
                    if(temp.equalsIgnoreCase("0501") || temp.equalsIgnoreCase("0502")){

                        if(RETRY_EXEC < (MAX_RETRY - 1) ) {
    			        EventLog.logException(linkedEx,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1) +" time(s)." );
                        }else{
                            EventLog.logException(linkedEx,this,". All retries have failed for this transaction..");
                            // The fault is thrown only once all runs are used up, the same as in
                            // the other methods.
                            if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw linkedEx;
                         }
		    }else{ //Not a 0501 or 0502. Thus we throw the exception to the client by throwing the ex.getFaultInfo();
		            throw linkedEx;
                    }
                }catch(Exception e){
                     aException = e;
                     String temp = e.getMessage(); 
                     temp = (temp == null) ? "" :  temp.toUpperCase();
                     if(temp.indexOf("DATABASE DEAD LOCK") < 0 && temp.indexOf("DATABASE TIMED OUT") < 0 && temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0){ 
                           throw e;
                     }else{  
			    if(RETRY_EXEC < (MAX_RETRY - 1) ) { 
				    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1)  +" times." );
			    }else{
                                EventLog.logException(e,this,". All retries have failed for this transaction..");
                                if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw e;
                             }
                        } 

                } //end of catching generic exceptions

                

            }//for loop ends

        }//for loop ends

        return _return;
    }
    /**
     * This is the same pattern as getActivitySets: the filter and readInfo are fixed up on each
     * attempt.
     */
    @Override
    public DAddOn[] getAddOns(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {

        if(!loggedIn) throw new RuntimeException("Not logged in");

        boolean failedAll = true;
        AlleviaServerException linkedEx = null;
        Exception aException = null;  
        long randomValue = 0;
        DAddOn[] _return = null;

        for(int RETRY_RUN = -1; failedAll && RETRY_RUN < ProxyFactoryAbstract.getRedoRetry() ; RETRY_RUN++){

            //Wait a random time before redoing the transaction
            if(RETRY_RUN != -1){
                randomValue = getRandomInteger();
                EventLog.logException(aException, this, " Please ignore this error. This transaction is redo retry "+(RETRY_RUN+1) +" times." +
                "("+randomValue +"," + ProxyFactoryAbstract.getRedoRetry()+")" );

                try{
                    Thread.sleep(randomValue);
                }catch(java.lang.InterruptedException e){
                    e.printStackTrace();
                }
            }

            for(int RETRY_EXEC = 0; failedAll && RETRY_EXEC < MAX_RETRY ; RETRY_EXEC++){

                try 
                { 

                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    _return = port.getAddOns(filter, readInfo);
                    Object fixedReturnAux = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_return);
                    // Either a null result or a null from the fix-up makes the method return null,
                    // not an empty array.
                    _return = (_return == null || fixedReturnAux == null) ? null : (com.allevia.plantops.common.dataobjects.DAddOn[])_return.getClass().cast(fixedReturnAux);


                    failedAll = false;

                 }catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex){
                    linkedEx = ex.getFaultInfo();
                    aException = linkedEx;
                    String temp = linkedEx.getDError().getMessageId();			
                    temp = (temp == null) ? "" : temp;
                    if(temp.equalsIgnoreCase("0501") || temp.equalsIgnoreCase("0502")){

                        if(RETRY_EXEC < (MAX_RETRY - 1) ) {
    			        EventLog.logException(linkedEx,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1) +" time(s)." );
                        }else{
                            EventLog.logException(linkedEx,this,". All retries have failed for this transaction..");
                            if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw linkedEx;
                         }
		    }else{ //Not a 0501 or 0502. Thus we throw the exception to the client by throwing the ex.getFaultInfo();
		            throw linkedEx;
                    }
                }catch(Exception e){
                     aException = e;
                     String temp = e.getMessage(); 
                     temp = (temp == null) ? "" :  temp.toUpperCase();
                     if(temp.indexOf("DATABASE DEAD LOCK") < 0 && temp.indexOf("DATABASE TIMED OUT") < 0 && temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0){ 
                           throw e;
                     }else{  
			    if(RETRY_EXEC < (MAX_RETRY - 1) ) { 
				    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1)  +" times." );
			    }else{
                                EventLog.logException(e,this,". All retries have failed for this transaction..");
                                if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw e;
                             }
                        } 

                } //end of catching generic exceptions

                

            }//for loop ends

        }//for loop ends

        return _return;
    }
    /**
     * There is no filter here, so every unit of measure is returned, using the same retry rules.
     */
    @Override
    public DUnitOfMeasure[] getAllUnitOfMeasures(DReadInfo readInfo) throws AlleviaServerException {

        if(!loggedIn) throw new RuntimeException("Not logged in");

        boolean failedAll = true;
        AlleviaServerException linkedEx = null;
        Exception aException = null;  
        long randomValue = 0;
        DUnitOfMeasure[] _return = null;

        for(int RETRY_RUN = -1; failedAll && RETRY_RUN < ProxyFactoryAbstract.getRedoRetry() ; RETRY_RUN++){

            //Wait a random time before redoing the transaction
            if(RETRY_RUN != -1){
                randomValue = getRandomInteger();
                EventLog.logException(aException, this, " Please ignore this error. This transaction is redo retry "+(RETRY_RUN+1) +" times." +
                "("+randomValue +"," + ProxyFactoryAbstract.getRedoRetry()+")" );

                try{
                    Thread.sleep(randomValue);
                }catch(java.lang.InterruptedException e){
                    e.printStackTrace();
                }
            }

            for(int RETRY_EXEC = 0; failedAll && RETRY_EXEC < MAX_RETRY ; RETRY_EXEC++){

                try 
                { 

                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    _return = port.getAllUnitOfMeasures(readInfo);
                    Object fixedReturnAux = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_return);
                    // The result must keep its DUnitOfMeasure[] class through the fix-up, or the
                    // cast fails and is rethrown.
                    _return = (_return == null || fixedReturnAux == null) ? null : (com.allevia.plantops.common.dataobjects.DUnitOfMeasure[])_return.getClass().cast(fixedReturnAux);


                    failedAll = false;

                 }catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex){
                    linkedEx = ex.getFaultInfo();
                    aException = linkedEx;
                    String temp = linkedEx.getDError().getMessageId();			
                    temp = (temp == null) ? "" : temp;
                    if(temp.equalsIgnoreCase("0501") || temp.equalsIgnoreCase("0502")){

                        if(RETRY_EXEC < (MAX_RETRY - 1) ) {
    			        EventLog.logException(linkedEx,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1) +" time(s)." );
                        }else{
                            EventLog.logException(linkedEx,this,". All retries have failed for this transaction..");
                            if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw linkedEx;
                         }
		    }else{ //Not a 0501 or 0502. Thus we throw the exception to the client by throwing the ex.getFaultInfo();
		            throw linkedEx;
                    }
                }catch(Exception e){
                     aException = e;
                     String temp = e.getMessage(); 
                     temp = (temp == null) ? "" :  temp.toUpperCase();
                     if(temp.indexOf("DATABASE DEAD LOCK") < 0 && temp.indexOf("DATABASE TIMED OUT") < 0 && temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0){ 
                           throw e;
                     }else{  
			    if(RETRY_EXEC < (MAX_RETRY - 1) ) { 
				    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1)  +" times." );
			    }else{
                                EventLog.logException(e,this,". All retries have failed for this transaction..");
                                if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw e;
                             }
                        } 

                } //end of catching generic exceptions

                

            }//for loop ends

        }//for loop ends

        return _return;
    }
    /**
     * This fetches all conversions with the same two-level retry. A non-retryable failure is
     * thrown at once.
     */
    @Override
    public DUoMConversion[] getAllUoMConversions(DReadInfo readInfo) throws AlleviaServerException {

        if(!loggedIn) throw new RuntimeException("Not logged in");

        boolean failedAll = true;
        AlleviaServerException linkedEx = null;
        Exception aException = null;  
        long randomValue = 0;
        DUoMConversion[] _return = null;

        for(int RETRY_RUN = -1; failedAll && RETRY_RUN < ProxyFactoryAbstract.getRedoRetry() ; RETRY_RUN++){

            //Wait a random time before redoing the transaction
            if(RETRY_RUN != -1){
                randomValue = getRandomInteger();
                EventLog.logException(aException, this, " Please ignore this error. This transaction is redo retry "+(RETRY_RUN+1) +" times." +
                "("+randomValue +"," + ProxyFactoryAbstract.getRedoRetry()+")" );

                try{
                    Thread.sleep(randomValue);
                }catch(java.lang.InterruptedException e){
                    e.printStackTrace();
                }
            }

            for(int RETRY_EXEC = 0; failedAll && RETRY_EXEC < MAX_RETRY ; RETRY_EXEC++){

                try 
                { 

                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    _return = port.getAllUoMConversions(readInfo);
                    Object fixedReturnAux = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_return);
                    // If the fix-up returns null, the method returns null even when the server
                    // sent a non-null array.
                    _return = (_return == null || fixedReturnAux == null) ? null : (com.allevia.plantops.common.dataobjects.DUoMConversion[])_return.getClass().cast(fixedReturnAux);


                    failedAll = false;

                 }catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex){
                    linkedEx = ex.getFaultInfo();
                    aException = linkedEx;
                    String temp = linkedEx.getDError().getMessageId();			
                    temp = (temp == null) ? "" : temp;
                    if(temp.equalsIgnoreCase("0501") || temp.equalsIgnoreCase("0502")){

                        if(RETRY_EXEC < (MAX_RETRY - 1) ) {
    			        EventLog.logException(linkedEx,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1) +" time(s)." );
                        }else{
                            EventLog.logException(linkedEx,this,". All retries have failed for this transaction..");
                            if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw linkedEx;
                         }
		    }else{ //Not a 0501 or 0502. Thus we throw the exception to the client by throwing the ex.getFaultInfo();
		            throw linkedEx;
                    }
                }catch(Exception e){
                     aException = e;
                     String temp = e.getMessage(); 
                     temp = (temp == null) ? "" :  temp.toUpperCase();
                     if(temp.indexOf("DATABASE DEAD LOCK") < 0 && temp.indexOf("DATABASE TIMED OUT") < 0 && temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0){ 
                           throw e;
                     }else{  
			    if(RETRY_EXEC < (MAX_RETRY - 1) ) { 
				    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1)  +" times." );
			    }else{
                                EventLog.logException(e,this,". All retries have failed for this transaction..");
                                if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw e;
                             }
                        } 

                } //end of catching generic exceptions

                

            }//for loop ends

        }//for loop ends

        return _return;
    }
    /**
    * Retrieves the application object with the given key.
    *
    @param appKey is the key of the application object to retrieve.
    @param readInfo specifies additional options for the retrieval.
    @return a <code>DApplication</code>, or null
    @exception <code>AlleviaServerException</code> when the server reports an error
               that is not retried, or when all retries have failed.
    @see DApplication
    @see DReadInfo
    */
    @Override
    @SuppressWarnings("unused")
    public DApplication getApplicationByKey(long appKey, DReadInfo readInfo) throws AlleviaServerException
    {
      // Raised as an unchecked exception, so callers are not told of it through the throws clause.
      // No port call is made until loggedIn is true.
      if (!loggedIn)
        throw new RuntimeException("Not logged in");
      DApplication                      oApplication     = null;
      long                              lWaitTime        = 0;
      Exception                         lastException    = null;
      String                            messageID        = "";
      // Stays true until an attempt succeeds. Both loops test it, so a success ends the inner and
      // the outer loop together.
      boolean                           plan             = true;
      // Outer loop redoes the transaction after a random wait; inner loop retries it at once.
      for (int pass = -1; plan && pass < ProxyFactoryAbstract.getRedoRetry(); pass++) {
          // Only redo passes wait. lastException is set here, because a pass only ends early after
          // a retryable failure on its last attempt.
          if (pass != -1) {
             lWaitTime = ObjectRetrieval2SOAPImpl.getRandomInteger();
             // Logs the failure that ended the previous pass, with the redo number, the wait in
             // milliseconds and the redo limit.
             EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (pass + 1) + " times." + "(" + lWaitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
             try {
               // If the sleep is interrupted, the trace is printed and the pass still runs.
               // Thread.sleep clears the interrupt status when it throws, so the interrupt is not
               // passed on.
               Thread.sleep(lWaitTime);
             } catch (InterruptedException iez) {
               iez.printStackTrace();
             }              
          }
          // When plan is already false, no attempt starts. A retryable failure on the last attempt
          // falls out of this loop to the next redo pass, unless it was the final pass.
          for (int retry = 0; plan && retry < MAX_RETRY; retry++) {
              try {
                  // Runs before every attempt, including retries, so each request goes out in the
                  // form the server expects.
                  FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                  oApplication = port.getApplicationByKey(appKey, readInfo);
                  // Runs the client-side conversion on the reply. If the reply or the converted
                  // object is null, the method yields null.
                  Object fixObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(oApplication);
                  // The cast uses the reply's own runtime class, so the converted object must be
                  // of that type. If it is not, a ClassCastException reaches the generic handler
                  // below.
                  if (oApplication != null && fixObject != null)
                      oApplication = oApplication.getClass().cast(fixObject);
                  else
                      oApplication = null;
                  // Set last, so a failure in the call or the conversion leaves the loops running.
                  plan = false;
              } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ez) {
                  // The declared AlleviaServerException is the fault payload, not the wrapper.
                  // It is what gets logged and rethrown.
                  AlleviaServerException oDSEx = ez.getFaultInfo();
                  lastException = oDSEx;
                  messageID = oDSEx.getDError().getMessageId();
                  // Only message ids 0501 and 0502 are retried, compared without regard to case. A
                  // null id becomes empty, so it never matches and is rethrown at once.
                  if ((messageID == null ? "" : messageID).equalsIgnoreCase("0501") || (messageID == null ? "" : messageID).equalsIgnoreCase("0502")) {
                      // Attempts 0 to MAX_RETRY - 2 only log and loop again. With MAX_RETRY 4 that
                      // is attempts 0, 1 and 2.
                      if (retry < MAX_RETRY - 1) {
                          EventLog.logException(oDSEx, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " time(s).");
                      } else {
                          EventLog.logException(oDSEx, this, ". All retries have failed for this transaction..");
                          // The fault is thrown only on the last attempt of the last pass, pass ==
                          // getRedoRetry() - 1. On earlier passes the inner loop ends and the
                          // outer loop waits and redoes the call.
                          if (pass == ProxyFactoryAbstract.getRedoRetry() -1)
                            throw oDSEx;
                      }
                  } else {
                    // Any other fault is thrown straight away, with no further attempt or redo
                    // pass.
                    throw oDSEx;
                  }
              } catch (Exception ex) {
                // Any other exception, including runtime failures from the port or the conversion,
                // is retried only when its message names one of three conditions.
                lastException = ex;
                String exMSG = ex.getMessage();
                // The message is upper-cased first, so the match ignores case. A null message
                // counts as empty and is rethrown at once.
                if ((exMSG == null ? "" : exMSG).toUpperCase().indexOf("DATABASE DEAD LOCK") >= 0 || (exMSG == null ? "" : exMSG).toUpperCase().indexOf("DATABASE TIMED OUT") >= 0
                    || (exMSG == null ? "" : exMSG).toUpperCase().indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                  if (retry < MAX_RETRY - 1) {
                      EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
                  } else {
                      EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                      // Same rule as the fault path: thrown only when both the attempts and the
                      // redo passes are used up.
                      if (pass == ProxyFactoryAbstract.getRedoRetry() -1)
                        throw ex;
                  }
                } else {
                  // Rethrown unchanged. Checked exceptions other than the declared one can only
                  // come from the port or helper calls in the try block.
                  throw ex;
                }
              }
              
          }
      }
      // Null when the server returned nothing, when conversion gave null, or when no pass ran.
      return oApplication;
    }
    /**
    * Retrieves the application object with the given name.
    *
    @param name is the name of the application object to retrieve.
    @param readInfo specifies additional options for the retrieval.
    @return a <code>DApplication</code>, or null
    @exception <code>AlleviaServerException</code> when the server reports an error
               that is not retried, or when all retries have failed.
    @see DApplication
    @see DReadInfo
    */
    @Override
    @SuppressWarnings("unused")
    public DApplication getApplicationByName(String name, DReadInfo readInfo) throws AlleviaServerException
    {
      // Same flow as getApplicationByKey. Only the port call differs.
      if (!loggedIn)
        throw new RuntimeException("Not logged in");
      DApplication                      oApplication     = null;
      long                              lWaitTime        = 0;
      Exception                         lastException    = null;
      String                            messageID        = "";
      boolean                           plan             = true;
      // Passes run from -1 to getRedoRetry() - 1. Only passes after the first wait, and a throw
      // happens only on the final pass.
      for (int pass = -1; plan && pass < ProxyFactoryAbstract.getRedoRetry(); pass++) {
          if (pass != -1) {
             lWaitTime = ObjectRetrieval2SOAPImpl.getRandomInteger();
             EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (pass + 1) + " times." + "(" + lWaitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
             try {
               Thread.sleep(lWaitTime);
             } catch (InterruptedException iez) {
               iez.printStackTrace();
             }                
          }
          for (int retry = 0; plan && retry < MAX_RETRY; retry++) {
              try {
                  // Runs before every attempt, so the request is converted again on each retry.
                  FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                  oApplication = port.getApplicationByName(name, readInfo);
                  Object fixObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(oApplication);
                  // A null reply or null conversion gives null. Otherwise the result is cast back
                  // to the reply's runtime class.
                  if (oApplication != null && fixObject != null)
                      oApplication = oApplication.getClass().cast(fixObject);
                  else
                      oApplication = null;
                  plan = false;
              } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ez) {
                  AlleviaServerException oDSEx = ez.getFaultInfo();
                  lastException = oDSEx;
                  messageID = oDSEx.getDError().getMessageId();
                  // Only ids 0501 and 0502 are retried. A null id is treated as empty and is
                  // thrown at once.
                  if ((messageID == null ? "" : messageID).equalsIgnoreCase("0501") || (messageID == null ? "" : messageID).equalsIgnoreCase("0502")) {
                      if (retry < MAX_RETRY - 1) {
                          EventLog.logException(oDSEx, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " time(s).");
                      } else {
                          EventLog.logException(oDSEx, this, ". All retries have failed for this transaction..");
                          // When this is not the last pass, the outer loop waits and retries
                          // instead of throwing.
                          if (pass == ProxyFactoryAbstract.getRedoRetry() -1)
                            throw oDSEx;
                      }
                  } else {
                    throw oDSEx;
                  }
              } catch (Exception ex) {
                lastException = ex;
                String exMSG = ex.getMessage();
                // Retried only on a deadlock, a timeout, or an IllegalStateException named in the
                // message. Any other message is thrown at once.
                if ((exMSG == null ? "" : exMSG).toUpperCase().indexOf("DATABASE DEAD LOCK") >= 0 || (exMSG == null ? "" : exMSG).toUpperCase().indexOf("DATABASE TIMED OUT") >= 0
                    || (exMSG == null ? "" : exMSG).toUpperCase().indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                  if (retry < MAX_RETRY - 1) {
                      EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
                  } else {
                      EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                      if (pass == ProxyFactoryAbstract.getRedoRetry() -1)
                        throw ex;
                  }
                } else {
                  throw ex;
                }
              }
              
          }
      }
      return oApplication;
    }
    /**
    * Retrieves the ApplicationLogItem object with the given key.
    *
    @param logItemKey is the key of the application event log item to retrieve.
    @param readInfo specifies additional options for the retrieval.
    @return an <code>ApplicationLogItem</code> object, or null
    @exception <code>AlleviaServerException</code> when the server reports an error
               that is not retried, or when all retries have failed.
    @see DReadInfo
    */
    @Override
    @SuppressWarnings("unused")
    public DApplicationLogItem getApplicationLogItemByKey(long logItemKey, DReadInfo readInfo) throws AlleviaServerException
    {
      // Same flow as getApplicationByKey, returning a log item.
      if (!loggedIn)
        throw new RuntimeException("Not logged in");
      DApplicationLogItem               oApplicationLogItem  = null;
      long                              lWaitTime        = 0;
      Exception                         lastException    = null;
      String                            messageID        = "";
      boolean                           plan             = true;
      // The first pass starts at once. Later passes sleep a random time and log the previous
      // failure first.
      for (int pass = -1; plan && pass < ProxyFactoryAbstract.getRedoRetry(); pass++) {
          if (pass != -1) {
             lWaitTime = ObjectRetrieval2SOAPImpl.getRandomInteger();
             EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (pass + 1) + " times." + "(" + lWaitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
             try {
               Thread.sleep(lWaitTime);
             } catch (InterruptedException iez) {
               iez.printStackTrace();
             }               
          }
          for (int retry = 0; plan && retry < MAX_RETRY; retry++) {
              try {
                  // Runs before every attempt, including retries within a pass.
                  FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                  oApplicationLogItem = port.getApplicationLogItemByKey(logItemKey, readInfo);
                  Object fixObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(oApplicationLogItem);
                  // Null if the item is absent or its conversion gives null.
                  if (oApplicationLogItem != null && fixObject != null)
                      oApplicationLogItem = oApplicationLogItem.getClass().cast(fixObject);
                  else
                      oApplicationLogItem = null;
                  plan = false;
              } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ez) {
                  AlleviaServerException oDSEx = ez.getFaultInfo();
                  lastException = oDSEx;
                  messageID = oDSEx.getDError().getMessageId();
                  // Retryable server faults are ids 0501 and 0502, compared without regard to
                  // case.
                  if ((messageID == null ? "" : messageID).equalsIgnoreCase("0501") || (messageID == null ? "" : messageID).equalsIgnoreCase("0502")) {
                      if (retry < MAX_RETRY - 1) {
                          EventLog.logException(oDSEx, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " time(s).");
                      } else {
                          EventLog.logException(oDSEx, this, ". All retries have failed for this transaction..");
                          // Thrown only when this is the last attempt of the last redo pass.
                          if (pass == ProxyFactoryAbstract.getRedoRetry() -1)
                            throw oDSEx;
                      }
                  } else {
                    throw oDSEx;
                  }
              } catch (Exception ex) {
                lastException = ex;
                String exMSG = ex.getMessage();
                // The message is matched in upper case. A null message never matches.
                if ((exMSG == null ? "" : exMSG).toUpperCase().indexOf("DATABASE DEAD LOCK") >= 0 || (exMSG == null ? "" : exMSG).toUpperCase().indexOf("DATABASE TIMED OUT") >= 0
                    || (exMSG == null ? "" : exMSG).toUpperCase().indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                  if (retry < MAX_RETRY - 1) {
                      EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
                  } else {
                      EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                      if (pass == ProxyFactoryAbstract.getRedoRetry() -1)
                        throw ex;
                  }
                } else {
                  throw ex;
                }
              }
              
          }
      }
      return oApplicationLogItem;
    }
    /**
    * Retrieves the ApplicationLogItem object with the given name.
    *
    @param logItemName is the name of the application event log item to retrieve.
    @param readInfo specifies additional options for the retrieval.
    @return an <code>ApplicationLogItem</code> object, or null
    @exception <code>AlleviaServerException</code> when the server reports an error
               that is not retried, or when all retries have failed.
    @see DReadInfo
    */
    @Override
    @SuppressWarnings("unused")
    public DApplicationLogItem getApplicationLogItemByName(String logItemName, DReadInfo readInfo) throws AlleviaServerException
    {
      // Same flow as getApplicationLogItemByKey, looked up by name.
      if (!loggedIn)
        throw new RuntimeException("Not logged in");
      DApplicationLogItem               oApplicationLogItem  = null;
      long                              lWaitTime        = 0;
      Exception                         lastException    = null;
      String                            messageID        = "";
      boolean                           plan             = true;
      // Up to getRedoRetry() + 1 passes of MAX_RETRY attempts each.
      for (int pass = -1; plan && pass < ProxyFactoryAbstract.getRedoRetry(); pass++) {
          if (pass != -1) {
             lWaitTime = ObjectRetrieval2SOAPImpl.getRandomInteger();
             EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (pass + 1) + " times." + "(" + lWaitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
             try {
               Thread.sleep(lWaitTime);
             } catch (InterruptedException iez) {
               iez.printStackTrace();
             }              
          }
          for (int retry = 0; plan && retry < MAX_RETRY; retry++) {
              try {
                  // Runs before every attempt.
                  FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                  oApplicationLogItem = port.getApplicationLogItemByName(logItemName, readInfo);
                  Object fixObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(oApplicationLogItem);
                  // Null if nothing is found or conversion gives null.
                  if (oApplicationLogItem != null && fixObject != null)
                      oApplicationLogItem = oApplicationLogItem.getClass().cast(fixObject);
                  else
                      oApplicationLogItem = null;
                  plan = false;
              } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ez) {
                  AlleviaServerException oDSEx = ez.getFaultInfo();
                  lastException = oDSEx;
                  messageID = oDSEx.getDError().getMessageId();
                  // Only ids 0501 and 0502 lead to another attempt.
                  if ((messageID == null ? "" : messageID).equalsIgnoreCase("0501") || (messageID == null ? "" : messageID).equalsIgnoreCase("0502")) {
                      if (retry < MAX_RETRY - 1) {
                          EventLog.logException(oDSEx, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " time(s).");
                      } else {
                          EventLog.logException(oDSEx, this, ". All retries have failed for this transaction..");
                          // Earlier passes fall through to a delayed redo instead of throwing.
                          if (pass == ProxyFactoryAbstract.getRedoRetry() -1)
                            throw oDSEx;
                      }
                  } else {
                    throw oDSEx;
                  }
              } catch (Exception ex) {
                lastException = ex;
                String exMSG = ex.getMessage();
                // Retried only on a deadlock, a timeout, or an IllegalStateException named in the
                // message.
                if ((exMSG == null ? "" : exMSG).toUpperCase().indexOf("DATABASE DEAD LOCK") >= 0 || (exMSG == null ? "" : exMSG).toUpperCase().indexOf("DATABASE TIMED OUT") >= 0
                    || (exMSG == null ? "" : exMSG).toUpperCase().indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                  if (retry < MAX_RETRY - 1) {
                      EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
                  } else {
                      EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                      if (pass == ProxyFactoryAbstract.getRedoRetry() -1)
                        throw ex;
                  }
                } else {
                  throw ex;
                }
              }
              
          }
      }
      return oApplicationLogItem;
    }
    /**
    * Retrieves the application event log items matching the supplied filter.
    *
    @param filter provides the limits for the search.
    @param readInfo specifies additional options for the retrieval.
    @return an array of <code>ApplicationLogItem</code> objects, or null
    @exception <code>AlleviaServerException</code> when the server reports an error
               that is not retried, or when all retries have failed.
    @see DFilter
    @see DReadInfo
    */
    @Override
    @SuppressWarnings("unused")
    public DApplicationLogItem[] getApplicationLogItems(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
    {
      // Same flow as the single-item lookups, but the filter is also converted before each call.
      if (!loggedIn)
        throw new RuntimeException("Not logged in");
      DApplicationLogItem	             oRetVal[]        = null;
      long                              lWaitTime        = 0;
      Exception                         lastException    = null;
      String                            messageID        = "";
      boolean                           plan             = true;
      // The first pass has no wait. Each later pass sleeps a random time first.
      for (int pass = -1; plan && pass < ProxyFactoryAbstract.getRedoRetry(); pass++) {
          if (pass != -1) {
             lWaitTime = ObjectRetrieval2SOAPImpl.getRandomInteger();
             EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (pass + 1) + " times." + "(" + lWaitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
             try {
               Thread.sleep(lWaitTime);
             } catch (InterruptedException iez) {
               iez.printStackTrace();
             }              
          }
          for (int retry = 0; plan && retry < MAX_RETRY; retry++) {
              try {
                  // The filter and readInfo are both converted before every attempt.
                  FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                  FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                  oRetVal = port.getApplicationLogItems(filter, readInfo);
                  // The array itself is passed to the client conversion. If the array or its
                  // conversion is null, the result is null, not an empty array.
                  Object fixObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(oRetVal);
                  // The cast uses the array's runtime class, so the converted object must be an
                  // array of that same type.
                  if (oRetVal != null && fixObject != null)
                      oRetVal = oRetVal.getClass().cast(fixObject);
                  else
                      oRetVal = null;
                  plan = false;
              } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ez) {
                  AlleviaServerException oDSEx = ez.getFaultInfo();
                  lastException = oDSEx;
                  messageID = oDSEx.getDError().getMessageId();
                  // Only ids 0501 and 0502 are retried.
                  if ((messageID == null ? "" : messageID).equalsIgnoreCase("0501") || (messageID == null ? "" : messageID).equalsIgnoreCase("0502")) {
                      if (retry < MAX_RETRY - 1) {
                          EventLog.logException(oDSEx, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " time(s).");
                      } else {
                          EventLog.logException(oDSEx, this, ". All retries have failed for this transaction..");
                          // Thrown only when the attempts and the redo passes are both used up.
                          if (pass == ProxyFactoryAbstract.getRedoRetry() -1)
                            throw oDSEx;
                      }
                  } else {
                    throw oDSEx;
                  }
              } catch (Exception ex) {
                lastException = ex;
                String exMSG = ex.getMessage();
                // Deadlock, timeout and IllegalStateException messages are retried, ignoring case.
                // Anything else is thrown.
                if ((exMSG == null ? "" : exMSG).toUpperCase().indexOf("DATABASE DEAD LOCK") >= 0 || (exMSG == null ? "" : exMSG).toUpperCase().indexOf("DATABASE TIMED OUT") >= 0
                    || (exMSG == null ? "" : exMSG).toUpperCase().indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                  if (retry < MAX_RETRY - 1) {
                      EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
                  } else {
                      EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                      if (pass == ProxyFactoryAbstract.getRedoRetry() -1)
                        throw ex;
                  }
                } else {
                  throw ex;
                }
              }
              
          }
      }
      return oRetVal;
    }
    /**
    * Retrieves the application properties with the given names.
    * A null name array is sent to the server as an empty array.
    *
    @param dataLayerCfgNames are the names of the properties to retrieve.
    @param readInfo specifies additional options for the retrieval.
    @return an array of <code>DGlobalPropertyConfig</code> objects, or null
    @exception <code>AlleviaServerException</code> when the server reports an error
               that is not retried, or when all retries have failed.
    */
    @Override
    @SuppressWarnings("unused")
    public DGlobalPropertyConfig[] getApplicationProperties(String[] dataLayerCfgNames, DReadInfo readInfo) throws AlleviaServerException
    {
      // Same flow as the other lookups. In addition, the name array is converted and may be
      // replaced before the call.
      if (!loggedIn)
        throw new RuntimeException("Not logged in");
      DGlobalPropertyConfig[]           retVal           = null;
      long                              lWaitTime        = 0;
      Exception                         lastException    = null;
      String                            messageID        = "";
      boolean                           plan             = true;
      // Up to getRedoRetry() + 1 passes. Only passes after the first wait a random time.
      for (int pass = -1; plan && pass < ProxyFactoryAbstract.getRedoRetry(); pass++) {
          if (pass != -1) {
             lWaitTime = ObjectRetrieval2SOAPImpl.getRandomInteger();
             EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (pass + 1) + " times." + "(" + lWaitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
             try {
               Thread.sleep(lWaitTime);
             } catch (InterruptedException iez) {
               iez.printStackTrace();
             }               
          }
          for (int retry = 0; plan && retry < MAX_RETRY; retry++) {
              try {
                  // The conversion result is kept and the parameter is overwritten, so later
                  // attempts send the converted array.
                  Object fixObject = FixArrayWithNullElement.fixObjectArraysAttributesForServer(dataLayerCfgNames);
                  // A null array, or a conversion that gives null, is sent as an empty String
                  // array, never as null.
                  if (dataLayerCfgNames != null && fixObject != null)
                      dataLayerCfgNames = dataLayerCfgNames.getClass().cast(fixObject);
                  else
                      dataLayerCfgNames = new String[0];
                  // readInfo is converted after the names and before every attempt.
                  FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                  retVal = port.getApplicationProperties(dataLayerCfgNames, readInfo);
                  // fixObject is reused for the reply. A null reply or a null conversion yields
                  // null.
                  fixObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                  if (retVal != null && fixObject != null)
                      retVal = retVal.getClass().cast(fixObject);
                  else
                      retVal = null;
                  plan = false;
              } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ez) {
                  AlleviaServerException oDSEx = ez.getFaultInfo();
                  lastException = oDSEx;
                  messageID = oDSEx.getDError().getMessageId();
                  // Only server ids 0501 and 0502 are retried.
                  if ((messageID == null ? "" : messageID).equalsIgnoreCase("0501") || (messageID == null ? "" : messageID).equalsIgnoreCase("0502")) {
                      if (retry < MAX_RETRY - 1) {
                          EventLog.logException(oDSEx, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " time(s).");
                      } else {
                          EventLog.logException(oDSEx, this, ". All retries have failed for this transaction..");
                          // Thrown only when this is the last attempt of the last pass.
                          if (pass == ProxyFactoryAbstract.getRedoRetry() -1)
                            throw oDSEx;
                      }
                  } else {
                    throw oDSEx;
                  }
              } catch (Exception ex) {
                lastException = ex;
                String exMSG = ex.getMessage();
                // Retried on a deadlock, a timeout, or an IllegalStateException named in the
                // message. All others are thrown at once.
                if ((exMSG == null ? "" : exMSG).toUpperCase().indexOf("DATABASE DEAD LOCK") >= 0 || (exMSG == null ? "" : exMSG).toUpperCase().indexOf("DATABASE TIMED OUT") >= 0
                    || (exMSG == null ? "" : exMSG).toUpperCase().indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                  if (retry < MAX_RETRY - 1) {
                      EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
                  } else {
                      EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                      if (pass == ProxyFactoryAbstract.getRedoRetry() -1)
                        throw ex;
                  }
                } else {
                  throw ex;
                }
              }
              
          }
      }
      return retVal;
    }
	/**
	 * Fetches applications that match the filter. It uses the same two-level retry as the other
	 * methods in this class: an inner loop for transient database faults, and an outer loop of
	 * redo rounds with random pauses between them.
	 */
	public DApplication[] getApplications(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {

		DApplication[] applications = null;
		boolean again = true;
		Exception lastException = null;
		// The login check happens before any attempt and raises an unchecked exception, not a
		// service fault.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// The outer loop starts at -1 so the first round runs without a pause, giving
		// getRedoRetry() + 1 rounds in all. With a redo retry of 2 the rounds are r = -1, 0 and 1,
		// so there are at most 3 x 4 = 12 calls to the port. A zero redo retry means one round
		// only.
		for (int r = -1; again && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
			if (r != -1) {
				long ms = getRandomInteger();
				// lastException holds the failure that ended the previous round, so the pause is
				// logged together with its cause. The shown count r + 1 starts at 1 for the first
				// redo round.
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (r + 1)
						+ " times.(" + ms + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// The pause length comes from getRandomInteger(). If the thread is
					// interrupted, the trace is printed and the retry goes ahead with no further
					// wait.
					Thread.sleep(ms);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Each round makes up to MAX_RETRY attempts. The loop stops as soon as a call
			// succeeds, because again becomes false, and that also ends the outer loop.
			for (int i = 0; again && i < MAX_RETRY; i++) {
				try {
					// The request objects are prepared again on every attempt, before each call to
					// the port.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					applications = port.getApplications(filter,readInfo);
					Object retValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(applications);
					// The cast uses the runtime class of the array the port returned, so the
					// caller gets the same element type back. If either the port result or the
					// fixed value is null, the method returns null.
					applications = (applications != null && retValue != null ? (DApplication[]) applications.getClass().cast(retValue) : null);
					again = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
					AlleviaServerException td = dse.getFaultInfo();
					lastException = td;
					String id = td.getDError().getMessageId();
					if (id == null)
						id = "";
					// Only message ids 0501 and 0502 are retried, compared without regard to case.
					// A null id was turned into an empty string just above, so it never matches
					// and is rethrown at once.
					if (id.equalsIgnoreCase("0501") || id.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(td, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(td, this, ". All retries have failed for this transaction..");
							// The fault is rethrown only on the last attempt of the last round. On
							// the last attempt of an earlier round it is swallowed, again stays
							// true, and the outer loop starts a new round after a random pause.
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw td;
						}
					} else {
						throw td;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					// The message is upper-cased first, so these substrings match in any case. A
					// null message becomes empty and is rethrown as not retryable.
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		// The method reaches this point only after a successful call, because every exhausted path
		// throws.
		return applications;
	}
	public DArea[] getAreas(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {

		DArea[] areas = null;
		boolean again = true;
		Exception lastException = null;
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// Same rounds as in getApplications: getRedoRetry() + 1 rounds of up to MAX_RETRY attempts
		// each.
		for (int r = -1; again && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
			if (r != -1) {
				long ms = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (r + 1)
						+ " times.(" + ms + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; again && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					areas = port.getAreas(filter,readInfo);
					Object retValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(areas);
					// Returns null when the port result or its fixed value is null. Otherwise the
					// fixed value is cast to the returned array class.
					areas = (areas != null && retValue != null ? (DArea[]) areas.getClass().cast(retValue) : null);
					again = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
					AlleviaServerException td = dse.getFaultInfo();
					lastException = td;
					String id = td.getDError().getMessageId();
					if (id == null)
						id = "";
					if (id.equalsIgnoreCase("0501") || id.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(td, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(td, this, ". All retries have failed for this transaction..");
							// Only the last round rethrows. An earlier round ends quietly and the
							// next one begins after a pause.
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw td;
						}
					} else {
						throw td;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return areas;
	}
	public DBatch[] getBatches(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {

		DBatch[] batchs = null;
		boolean again = true;
		Exception lastException = null;
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// Same rounds as in getApplications: getRedoRetry() + 1 rounds of up to MAX_RETRY attempts
		// each.
		for (int r = -1; again && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
			if (r != -1) {
				long ms = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (r + 1)
						+ " times.(" + ms + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; again && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					batchs = port.getBatches(filter,readInfo);
					Object retValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(batchs);
					// Returns null when the port result or its fixed value is null.
					batchs = (batchs != null && retValue != null ? (DBatch[]) batchs.getClass().cast(retValue) : null);
					again = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
					AlleviaServerException td = dse.getFaultInfo();
					lastException = td;
					String id = td.getDError().getMessageId();
					if (id == null)
						id = "";
					if (id.equalsIgnoreCase("0501") || id.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(td, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(td, this, ". All retries have failed for this transaction..");
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw td;
						}
					} else {
						throw td;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return batchs;
	}
	/**
	 * Looks up one area by its key. Only readInfo is prepared here, because the key is a
	 * primitive.
	 */
	public DArea getAreaByKey(long key, DReadInfo readInfo) throws AlleviaServerException {

		DArea getAreaByKey = null;
		boolean again = true;
		Exception lastException = null;
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		for (int r = -1; again && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
			if (r != -1) {
				long ms = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (r + 1)
						+ " times.(" + ms + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; again && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					getAreaByKey = port.getAreaByKey(key,readInfo);
					Object retValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(getAreaByKey);
					// The cast uses the runtime class of the object returned by the port. A null
					// result stays null.
					getAreaByKey = (getAreaByKey != null && retValue != null ? (DArea) getAreaByKey.getClass().cast(retValue) : null);
					again = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
					AlleviaServerException td = dse.getFaultInfo();
					lastException = td;
					String id = td.getDError().getMessageId();
					if (id == null)
						id = "";
					if (id.equalsIgnoreCase("0501") || id.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(td, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(td, this, ". All retries have failed for this transaction..");
							// Only the last round rethrows. An earlier round ends quietly and the
							// next one begins after a pause.
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw td;
						}
					} else {
						throw td;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return getAreaByKey;
	}
	/**
	 * Looks up one batch by its key, with the same retry rules as getAreaByKey.
	 */
	public DBatch getBatchByKey(long key, DReadInfo readInfo) throws AlleviaServerException {

		DBatch getBatchByKey = null;
		boolean again = true;
		Exception lastException = null;
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		for (int r = -1; again && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
			if (r != -1) {
				long ms = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (r + 1)
						+ " times.(" + ms + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; again && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					getBatchByKey = port.getBatchByKey(key,readInfo);
					Object retValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(getBatchByKey);
					// The cast uses the runtime class of the object returned by the port. A null
					// result stays null.
					getBatchByKey = (getBatchByKey != null && retValue != null ? (DBatch) getBatchByKey.getClass().cast(retValue) : null);
					again = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
					AlleviaServerException td = dse.getFaultInfo();
					lastException = td;
					String id = td.getDError().getMessageId();
					if (id == null)
						id = "";
					if (id.equalsIgnoreCase("0501") || id.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(td, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(td, this, ". All retries have failed for this transaction..");
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw td;
						}
					} else {
						throw td;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return getBatchByKey;
	}
	/**
	 * Looks up one area by name. The name is passed to the port as it is, and only readInfo is
	 * prepared.
	 */
	public DArea getAreaByName(String name, DReadInfo readInfo) throws AlleviaServerException {

		DArea getAreaByName = null;
		boolean again = true;
		Exception lastException = null;
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		for (int r = -1; again && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
			if (r != -1) {
				long ms = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (r + 1)
						+ " times.(" + ms + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; again && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					getAreaByName = port.getAreaByName(name,readInfo);
					Object retValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(getAreaByName);
					// The cast uses the runtime class of the object returned by the port. A null
					// result stays null.
					getAreaByName = (getAreaByName != null && retValue != null ? (DArea) getAreaByName.getClass().cast(retValue) : null);
					again = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
					AlleviaServerException td = dse.getFaultInfo();
					lastException = td;
					String id = td.getDError().getMessageId();
					if (id == null)
						id = "";
					if (id.equalsIgnoreCase("0501") || id.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(td, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(td, this, ". All retries have failed for this transaction..");
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw td;
						}
					} else {
						throw td;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return getAreaByName;
	}
	/**
	 * Looks up one batch by name, with the same retry rules as getAreaByName.
	 */
	public DBatch getBatchByName(String name, DReadInfo readInfo) throws AlleviaServerException {

		DBatch getBatchByName = null;
		boolean again = true;
		Exception lastException = null;
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		for (int r = -1; again && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
			if (r != -1) {
				long ms = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (r + 1)
						+ " times.(" + ms + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; again && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					getBatchByName = port.getBatchByName(name,readInfo);
					Object retValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(getBatchByName);
					// The cast uses the runtime class of the object returned by the port. A null
					// result stays null.
					getBatchByName = (getBatchByName != null && retValue != null ? (DBatch) getBatchByName.getClass().cast(retValue) : null);
					again = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
					AlleviaServerException td = dse.getFaultInfo();
					lastException = td;
					String id = td.getDError().getMessageId();
					if (id == null)
						id = "";
					if (id.equalsIgnoreCase("0501") || id.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(td, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(td, this, ". All retries have failed for this transaction..");
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw td;
						}
					} else {
						throw td;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Only the last round rethrows. An earlier round ends quietly and the
							// next one begins after a pause.
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return getBatchByName;
	}
	/**
	 * Retries only on recognised transient failures and rethrows everything else at once. With
	 * getRedoRetry() = R there are R+1 outer rounds of up to MAX_RETRY attempts each. For example,
	 * R = 2 allows 3 × 4 = 12 attempts.
	 */
	public DRuntimeConsumptionPlan[] getBomItemConsumptionPlans(DFilter filter, 
			DReadInfo readInfo) 
	throws AlleviaServerException
	{
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		DRuntimeConsumptionPlan[] returnValue = null;
		
		boolean retry = true;
		AlleviaServerException firstException = null;
		Exception lastExc = null;
		// The count starts at -1 so the first round runs without the redo delay. The loop ends
		// early as soon as a call succeeds and clears the retry flag.
		for (int i=-1; retry == true && i<ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			// Only redo rounds reach this point. lastExc holds the failure that ended the previous
			// round, so it is logged before the pause.
			if (i != -1) 
			{
				long deepRandomInteger = getRandomInteger();	
				EventLog.logException(lastExc, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+deepRandomInteger+"," + ProxyFactoryAbstract.getRedoRetry()+")" );
				// Wait a while 
				try
				{
					// The random pause spreads out clients that hit the same failure. If the sleep
					// is interrupted, the stack trace is printed and the next round starts anyway.
					Thread.sleep(deepRandomInteger);	
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}					
			}
			
			// Inner attempts run back to back with no pause. Only the outer loop waits between
			// rounds.
			for (int j=0; retry == true && j<MAX_RETRY; j++)
			{
				
				try
				{
					// Both arguments are adjusted for the server on every attempt, not once before
					// the loop, so each retry sends them in the same prepared form.
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							filter);
					
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							readInfo);
					returnValue = port.getBomItemConsumptionPlans(filter, readInfo);
					
					// The reply goes through the client-side adjustment. If either the raw reply
					// or the adjusted one is null, the method returns null rather than a partial
					// result.
					Object objToReturn = com.allevia.plantops.proxies.FixArrayWithNullElement.
							fixObjectArraysAttributesForClient(returnValue);
					if (returnValue != null && objToReturn != null)
						returnValue = (DRuntimeConsumptionPlan[]) returnValue.getClass().cast(objToReturn);
					else
						returnValue = null;
					
					// Clearing the flag stops the inner loop and the outer loop together, so one
					// success ends the whole call.
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exc)
				{
					// The fault carried by the SOAP exception is unwrapped, so callers receive the
					// declared AlleviaServerException and not the generated wrapper.
					firstException = exc.getFaultInfo();
					lastExc = firstException;
					String msgId = firstException.getDError().getMessageId();
					// A null message id becomes "". It then matches neither retryable id and is
					// rethrown at once.
					if (msgId == null) msgId = "";
					// Only message ids 0501 and 0502 are retried. Any other server fault ends the
					// call on the first attempt.
					if (msgId.equalsIgnoreCase("0501") ||
							msgId.equalsIgnoreCase("0502"))
					{
						// On attempts before the last, the fault is only logged and the inner loop
						// continues.
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(firstException, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");	
						}
						else
						{							
							EventLog.logException(firstException, this, ". All retries have failed for this transaction..");
							// After the last inner attempt, the fault is rethrown only in the
							// final outer round. In earlier rounds the inner loop ends and the
							// outer loop pauses and starts a new round. With R = 0, i stays at -1
							// and equals R-1, so the fault is thrown after the first four
							// attempts.
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw firstException;
						}	
					} else
					{	
						throw firstException;
					}
				}
				catch (Exception exc)
				{
					lastExc = exc;
					String msg = exc.getMessage();
					if (msg == null) msg = "";
					// The message is upper-cased so that the substring checks below match
					// regardless of case.
					msg = msg.toUpperCase();
					// A generic exception is retried only when its message names a database
					// deadlock, a database timeout or an IllegalStateException. Anything else is
					// rethrown at once.
					if (msg.indexOf("DATABASE DEAD LOCK") >=0 ||
							msg.indexOf("DATABASE TIMED OUT") >=0 ||
							msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0)
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");	
						}
						else
						{							
							EventLog.logException(exc, this, ". All retries have failed for this transaction..");
							// This uses the same last-round rule as the server-fault branch:
							// rethrow only when no redo round is left.
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw exc;
						}	
					} else
					{	
						throw exc;
					}
				}
				
			}
		}
		
		// This is reached only after a success, or after a retry path ends without throwing.
		// returnValue may be null when the reply or its client adjustment was null.
		return returnValue;
	}
	/**
	 * Uses the same retry scheme as getBomItemConsumptionPlans: R+1 rounds of up to MAX_RETRY
	 * attempts, retrying only ids 0501/0502 or the database deadlock, timeout and
	 * IllegalStateException messages.
	 */
	public DRuntimeProductionPlan[] getBomItemProductionPlans(DFilter filter,
	        DReadInfo readInfo)
	        throws AlleviaServerException
	        {
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		DRuntimeProductionPlan[] returnValue = null;
		
		boolean retry = true;
		AlleviaServerException firstException = null;
		Exception lastExc = null;
		// The first round (i = -1) has no delay, and each later round pauses for a random time
		// first.
		for (int i=-1; retry == true && i<ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1) 
			{
				long deepRandomInteger = getRandomInteger();	
				EventLog.logException(lastExc, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+deepRandomInteger+"," + ProxyFactoryAbstract.getRedoRetry()+")" );
				// Wait a while 
				try
				{
					Thread.sleep(deepRandomInteger);	
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}					
			}
			
			for (int j=0; retry == true && j<MAX_RETRY; j++)
			{
				
				try
				{
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							filter);
					
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							readInfo);
					returnValue = port.getBomItemProductionPlans(filter, readInfo);
					
					Object objToReturn = com.allevia.plantops.proxies.FixArrayWithNullElement.
							fixObjectArraysAttributesForClient(returnValue);
					if (returnValue != null && objToReturn != null)
						returnValue = (DRuntimeProductionPlan[]) returnValue.getClass().cast(objToReturn);
					else
						returnValue = null;
					
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exc)
				{
					firstException = exc.getFaultInfo();
					lastExc = firstException;
					String msgId = firstException.getDError().getMessageId();
					if (msgId == null) msgId = "";
					if (msgId.equalsIgnoreCase("0501") ||
							msgId.equalsIgnoreCase("0502"))
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(firstException, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");	
						}
						else
						{							
							EventLog.logException(firstException, this, ". All retries have failed for this transaction..");
							// The fault is rethrown only when this is the final redo round.
							// Otherwise the outer loop starts another round.
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw firstException;
						}	
					} else
					{	
						throw firstException;
					}
				}
				catch (Exception exc)
				{
					lastExc = exc;
					String msg = exc.getMessage();
					if (msg == null) msg = "";
					msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >=0 ||
							msg.indexOf("DATABASE TIMED OUT") >=0 ||
							msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0)
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");	
						}
						else
						{							
							EventLog.logException(exc, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw exc;
						}	
					} else
					{	
						throw exc;
					}
				}
				
			}
		}
		
		return returnValue;
	}
	/**
	 * The key range is passed through unchanged. Only readInfo is prepared for the server, because
	 * the two keys are primitives. Retry behaviour matches the other methods.
	 */
	public DRuntimeBomItem[] getBomItemsWithConsumptionPlans
		(long lowerKey, long upperKey, DReadInfo readInfo)
		throws AlleviaServerException
	{
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		DRuntimeBomItem[] returnValue = null;
		
		boolean retry = true;
		AlleviaServerException firstException = null;
		Exception lastExc = null;
		for (int i=-1; retry == true && i<ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1) 
			{
				long deepRandomInteger = getRandomInteger();	
				EventLog.logException(lastExc, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+deepRandomInteger+"," + ProxyFactoryAbstract.getRedoRetry()+")" );
				// Wait a while 
				try
				{
					Thread.sleep(deepRandomInteger);	
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}					
			}
			
			for (int j=0; retry == true && j<MAX_RETRY; j++)
			{
				
				try
				{
					// This runs on every attempt so each retry sends readInfo in the same prepared
					// form.
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
					readInfo);
					
					returnValue = port.getBomItemsWithConsumptionPlans(lowerKey, upperKey, readInfo);
					
					Object objToReturn = com.allevia.plantops.proxies.FixArrayWithNullElement.
						fixObjectArraysAttributesForClient(returnValue);
					// A null reply, or a null after client adjustment, yields a null result.
					if (returnValue != null && objToReturn != null)
						returnValue = (DRuntimeBomItem[]) returnValue.getClass().cast(objToReturn);
					else
						returnValue = null;
					
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exc)
				{
					firstException = exc.getFaultInfo();
					lastExc = firstException;
					String msgId = firstException.getDError().getMessageId();
					if (msgId == null) msgId = "";
					if (msgId.equalsIgnoreCase("0501") ||
						msgId.equalsIgnoreCase("0502"))
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(firstException, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");	
						}
						else
						{							
							EventLog.logException(firstException, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw firstException;
						}	
					} else
					{	
						throw firstException;
					}
				}
				catch (Exception exc)
				{
					lastExc = exc;
					String msg = exc.getMessage();
					if (msg == null) msg = "";
					msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >=0 ||
						msg.indexOf("DATABASE TIMED OUT") >=0 ||
						msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0)
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");	
						}
						else
						{							
							EventLog.logException(exc, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw exc;
						}	
					} else
					{	
						throw exc;
					}
				}
				
			}
		}
		
		return returnValue;		
	}
	/**
	 * This is the production-plan counterpart of getBomItemsWithConsumptionPlans, with the same
	 * key handling and retry rules.
	 */
	public DRuntimeBomItem[] getBomItemsWithProductionPlans
		(long lowerKey, long upperKey, DReadInfo readInfo)
		throws AlleviaServerException
	{
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		DRuntimeBomItem[] returnValue = null;
		
		boolean retry = true;
		AlleviaServerException firstException = null;
		Exception lastExc = null;
		for (int i=-1; retry == true && i<ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1) 
			{
				long deepRandomInteger = getRandomInteger();	
				EventLog.logException(lastExc, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+deepRandomInteger+"," + ProxyFactoryAbstract.getRedoRetry()+")" );
				// Wait a while 
				try
				{
					Thread.sleep(deepRandomInteger);	
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}					
			}
			
			for (int j=0; retry == true && j<MAX_RETRY; j++)
			{
				
				try
				{
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
					readInfo);
					
					// A successful return clears the retry flag below and ends both loops.
					returnValue = port.getBomItemsWithProductionPlans(lowerKey, upperKey, readInfo);
					
					Object objToReturn = com.allevia.plantops.proxies.FixArrayWithNullElement.
						fixObjectArraysAttributesForClient(returnValue);
					if (returnValue != null && objToReturn != null)
						returnValue = (DRuntimeBomItem[]) returnValue.getClass().cast(objToReturn);
					else
						returnValue = null;
					
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exc)
				{
					firstException = exc.getFaultInfo();
					lastExc = firstException;
					String msgId = firstException.getDError().getMessageId();
					if (msgId == null) msgId = "";
					if (msgId.equalsIgnoreCase("0501") ||
						msgId.equalsIgnoreCase("0502"))
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(firstException, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");	
						}
						else
						{							
							EventLog.logException(firstException, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw firstException;
						}	
					} else
					{	
						throw firstException;
					}	
				}
				catch (Exception exc)
				{
					lastExc = exc;
					String msg = exc.getMessage();
					if (msg == null) msg = "";
					msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >=0 ||
						msg.indexOf("DATABASE TIMED OUT") >=0 ||
						msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0)
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");	
						}
						else
						{							
							EventLog.logException(exc, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw exc;
						}	
					} else
					{	
						throw exc;
					}
				}
				
			}
		}
		
		return returnValue;
	}
	/**
	 * Fetches one object by cudType using the same retry scheme. A null reply or null adjustment
	 * result is returned as null.
	 */
	public DCUDSupport getCUDSupportByType(short cudType, DReadInfo readInfo) throws AlleviaServerException
	{	
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		DCUDSupport returnValue = null;
		
		boolean retry = true;
		AlleviaServerException firstException = null;
		Exception lastExc = null;
		for (int i=-1; retry == true && i<ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1) 
			{
				long deepRandomInteger = getRandomInteger();	
				EventLog.logException(lastExc, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+deepRandomInteger+"," + ProxyFactoryAbstract.getRedoRetry()+")" );
				// Wait a while 
				try
				{
					Thread.sleep(deepRandomInteger);	
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}					
			}
			
			for (int j=0; retry == true && j<MAX_RETRY; j++)
			{
				
				try
				{
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
					readInfo);
					
					returnValue = port.getCUDSupportByType(cudType, readInfo);
					
					Object objToReturn = com.allevia.plantops.proxies.FixArrayWithNullElement.
						fixObjectArraysAttributesForClient(returnValue);
					// The adjusted object is cast back to the runtime class of the raw reply. The
					// cast throws if the adjustment returned an unrelated type.
					if (returnValue != null && objToReturn != null)
						returnValue = (DCUDSupport) returnValue.getClass().cast(objToReturn);
					else
						returnValue = null;
					
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exc)
				{
					firstException = exc.getFaultInfo();
					lastExc = firstException;
					String msgId = firstException.getDError().getMessageId();
					if (msgId == null) msgId = "";
					if (msgId.equalsIgnoreCase("0501") ||
						msgId.equalsIgnoreCase("0502"))
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(firstException, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");	
						}
						else
						{							
							EventLog.logException(firstException, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw firstException;
						}	
					} else
					{	
						throw firstException;
					}	
				}
				catch (Exception exc)
				{
					lastExc = exc;
					String msg = exc.getMessage();
					if (msg == null) msg = "";
					msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >=0 ||
						msg.indexOf("DATABASE TIMED OUT") >=0 ||
						msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0)
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");	
						}
						else
						{							
							EventLog.logException(exc, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw exc;
						}	
					} else
					{	
						throw exc;
					}
				}
				
			}
		}
		
		return returnValue;
	}
	/**
	 * Fetches a single carrier class by key using the same retry scheme as the other methods in
	 * this class.
	 */
	public DCarrierClass getCarrierClassByKey(long key, DReadInfo readInfo)
		throws AlleviaServerException
	{
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		DCarrierClass returnValue = null;
		
		boolean retry = true;
		AlleviaServerException firstException = null;
		Exception lastExc = null;
		for (int i=-1; retry == true && i<ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1) 
			{
				long deepRandomInteger = getRandomInteger();	
				EventLog.logException(lastExc, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+deepRandomInteger+"," + ProxyFactoryAbstract.getRedoRetry()+")" );
				// Wait a while 
				try
				{
					Thread.sleep(deepRandomInteger);	
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}					
			}
			// The inner loop stops on success, on a non-retryable failure, or after MAX_RETRY
			// attempts.
			for (int j=0; retry == true && j<MAX_RETRY; j++)
			{
				try
				{
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
					readInfo);
					
					returnValue = port.getCarrierClassByKey(key, readInfo);
					
					Object objToReturn = com.allevia.plantops.proxies.FixArrayWithNullElement.
						fixObjectArraysAttributesForClient(returnValue);
					if (returnValue != null && objToReturn != null)
						returnValue = (DCarrierClass) returnValue.getClass().cast(objToReturn);
					else
						returnValue = null;
					
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exc)
				{
					firstException = exc.getFaultInfo();
					lastExc = firstException;
					String msgId = firstException.getDError().getMessageId();
					if (msgId == null) msgId = "";
					if (msgId.equalsIgnoreCase("0501") ||
						msgId.equalsIgnoreCase("0502"))
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(firstException, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");	
						}
						else
						{							
							EventLog.logException(firstException, this, ". All retries have failed for this transaction..");
							// The final failure escapes only in the last outer round. Earlier
							// rounds fall through to another delayed round.
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw firstException;
						}	
					} else
					{	
						throw firstException;
					}	
				}
				catch (Exception exc)
				{
					lastExc = exc;
					String msg = exc.getMessage();
					if (msg == null) msg = "";
					msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >=0 ||
						msg.indexOf("DATABASE TIMED OUT") >=0 ||
						msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0)
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");	
						}
						else
						{							
							EventLog.logException(exc, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw exc;
						}	
					} else
					{	
						throw exc;
					}
				}
				
			}
		}
		
		// The result is null if the server returned nothing or the client adjustment returned
		// null.
		return returnValue;
	}
	/**
	 * Fetches a carrier class by name. The retry shape below is the same in every method of this
	 * class. At most (getRedoRetry() + 1) redo passes run, each with up to MAX_RETRY attempts. For
	 * example, with getRedoRetry() = 2 that is up to 3 x 4 = 12 server calls. Only the last
	 * attempt of the last pass rethrows a retryable failure. A non-retryable failure is rethrown
	 * at once.
	 */
	@Override
	public DCarrierClass getCarrierClassByName(String carrierClassName, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean tryObjectMethod = true;
		DCarrierClass result = null;
		// Starts at -1 so the first increment makes it 0, which marks the first pass. If
		// getRedoRetry() is below 0, the loop body never runs and null is returned.
		int redoRetry = -1;
		// The following is to let the Thread for rety sleep for some time.
		long randomInteger = 0;
		int retry;
		Exception lastException = null;

		// The bound is read again on every pass, so a change to the redo count takes effect
		// between passes.
		while (tryObjectMethod && redoRetry < ProxyFactoryAbstract.getRedoRetry()) { // retry this many times --
			// getRedoRetry()
			++redoRetry;
			// Only a pass after the first waits. lastException is then the failure from the final
			// attempt of the previous pass.
			if (redoRetry != 0) { // redoRetry==0 means first run. Next time, redoRetry is 1, which means retry
				// once.)
				randomInteger = getRandomInteger();
				/*
				 * We should sleep for randomInteger in milliseconds
				 */
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
						+ redoRetry + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// The wait length comes from getRandomInteger(), used as milliseconds.
					java.lang.Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Checking tryObjectMethod here stops the inner loop after a success. Because the same
			// flag ends the outer loop, a success also ends the outer loop.
			for (retry = 0; tryObjectMethod && retry < MAX_RETRY; retry++) {
				try {
					// -------------
					// Fix my local copy for transmission back & forth to the server.
					// -------------
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					// readInfo is passed through the fix-up again on each attempt, because the
					// same object is reused for every try.
					result = port.getCarrierClassByName(carrierClassName, readInfo);
					// -------------
					// unfix the return object before we go any farther to it.
					// -------------
					Object tempObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null converted object turns the whole result into null, even if the server
					// returned something. The cast keeps the runtime class of the server result.
					if (result != null && tempObject != null)
						result = (DCarrierClass) result.getClass().cast(tempObject);
					else
						result = null;

					tryObjectMethod = false; // done, bypass the method loop
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception) {
					AlleviaServerException dex = exception.getFaultInfo();
					lastException = dex;
					String messageId = dex.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					// Only message ids 0501 and 0502, compared case-insensitively, count as
					// retryable server faults. A null id becomes empty, so it is rethrown.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// Before the last attempt of a pass, the fault is only logged and the loop
						// tries again.
						if (retry < MAX_RETRY - 1)
							EventLog.logException(dex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retry + 1) + " time(s).");
						else {
							// On the last attempt of a pass, the fault is rethrown only when this
							// is the final redo pass. Otherwise control falls out of the inner
							// loop and the outer loop starts the next pass after a wait.
							EventLog.logException(dex, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw dex;
							}
						}
					} else {
						// Any other server fault ends the call at once, with no redo.
						throw dex;
					}

				} catch (Exception e) {
					lastException = e;
					// This catch comes after the SOAP fault catch, so it sees only other failures,
					// including runtime exceptions from the port or the fix-up calls. A null
					// message becomes empty and so is never retried.
					String emsg = e.getMessage();
					if (emsg == null)
						emsg = "";
					emsg = emsg.toUpperCase();
					// The message is matched as uppercase text. Deadlock, database timeout and a
					// wrapped IllegalStateException are treated as transient. They use the same
					// attempt and pass rules as faults 0501 and 0502.
					if ((emsg.indexOf("DATABASE DEAD LOCK") >= 0) || (emsg.indexOf("DATABASE TIMED OUT") >= 0)
							|| (emsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (retry + 1)
											+ " times.");
						else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		// Reached after a success, or with null if no pass ran.
		return result;
	}
	/**
	 * Fetches carrier classes that match the filter. It uses the same pass and attempt limits as
	 * getCarrierClassByName.
	 */
	@Override
	public DCarrierClass[] getCarrierClasses(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean tryObjectMethod = true;

		DCarrierClass[] result = null;
		int retry;
		int redoRetry = -1;
		// The following is to let the Thread for rety sleep for some time.
		long randomInteger = 0;

		Exception lastException = null;

		while (tryObjectMethod && redoRetry < ProxyFactoryAbstract.getRedoRetry()) { // retry this many times --
			// getRedoRetry()
			++redoRetry;
			if (redoRetry != 0) { // redoRetry==0 means first run. Next time, redoRetry is 1, which means retry
				// once.)
				randomInteger = getRandomInteger();
				/*
				 * We should sleep for randomInteger in milliseconds
				 */
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
						+ redoRetry + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (retry = 0; tryObjectMethod && retry < MAX_RETRY; retry++) {
				try {
					// -------------
					// Fix my local copy for transmission back & forth to the server.
					// -------------
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					// Both filter and readInfo are reused on every attempt, so both are fixed
					// before each call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = port.getCarrierClasses(filter, readInfo);
					// -------------
					// unfix the return object before we go any farther to it.
					// -------------
					Object tempObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null converted array gives a null result rather than an empty array.
					if (result != null && tempObject != null)
						result = (DCarrierClass[]) result.getClass().cast(tempObject);
					else
						result = null;

					tryObjectMethod = false; // done, bypass the method loop
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception) {
					AlleviaServerException dex = exception.getFaultInfo();
					lastException = dex;
					String messageId = dex.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					// The same retryable ids apply: 0501 or 0502. Anything else is thrown at once.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(dex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retry + 1) + " time(s).");
						else {
							EventLog.logException(dex, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception e) {
					lastException = e;
					String emsg = e.getMessage();
					if (emsg == null)
						emsg = "";
					emsg = emsg.toUpperCase();
					if ((emsg.indexOf("DATABASE DEAD LOCK") >= 0) || (emsg.indexOf("DATABASE TIMED OUT") >= 0)
							|| (emsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (retry + 1)
											+ " times.");
						else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		return result;
	}
	/**
	 * Fetches an activity set for checkout by key. It uses the same retry rules as the methods
	 * above. The key is passed unchanged on every attempt.
	 */
	@Override
	public DActivitySet getCheckoutActivitySetByKey(long activitySetKey, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean tryObjectMethod = true;

		DActivitySet result = null;
		int retry;
		int redoRetry = -1;
		// The following is to let the Thread for rety sleep for some time.
		long randomInteger = 0;

		Exception lastException = null;

		while (tryObjectMethod && redoRetry < ProxyFactoryAbstract.getRedoRetry()) { // retry this many times --
			// getRedoRetry()
			++redoRetry;
			// Passes after the first log the previous failure and sleep before trying again.
			if (redoRetry != 0) { // redoRetry==0 means first run. Next time, redoRetry is 1, which means retry
				// once.)
				randomInteger = getRandomInteger();
				/*
				 * We should sleep for randomInteger in milliseconds
				 */
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
						+ redoRetry + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (retry = 0; tryObjectMethod && retry < MAX_RETRY; retry++) {
				try {
					// -------------
					// Fix my local copy for transmission back & forth to the server.
					// -------------
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = port.getCheckoutActivitySetByKey(activitySetKey, readInfo);
					// -------------
					// unfix the return object before we go any farther to it.
					// -------------
					Object tempObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null server result or a null conversion both give null to the caller.
					if (result != null && tempObject != null)
						result = (DActivitySet) result.getClass().cast(tempObject);
					else
						result = null;

					tryObjectMethod = false; // done, bypass the method loop
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception) {
					AlleviaServerException dex = exception.getFaultInfo();
					lastException = dex;
					String messageId = dex.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					// Server faults are retried only for ids 0501 and 0502.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(dex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retry + 1) + " time(s).");
						else {
							EventLog.logException(dex, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception e) {
					lastException = e;
					String emsg = e.getMessage();
					if (emsg == null)
						emsg = "";
					emsg = emsg.toUpperCase();
					// Other failures are retried only when their message contains one of the three
					// markers.
					if ((emsg.indexOf("DATABASE DEAD LOCK") >= 0) || (emsg.indexOf("DATABASE TIMED OUT") >= 0)
							|| (emsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (retry + 1)
											+ " times.");
						else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		return result;
	}
	/**
	 * Fetches an add-on for checkout by key. It uses the same retry rules as the methods above.
	 */
	@Override
	public DAddOn getCheckoutAddOnByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean tryObjectMethod = true;

		DAddOn result = null;
		int retry;
		int redoRetry = -1;
		// The following is to let the Thread for rety sleep for some time.
		long randomInteger = 0;

		Exception lastException = null;

		while (tryObjectMethod && redoRetry < ProxyFactoryAbstract.getRedoRetry()) { // retry this many times --
			// getRedoRetry()
			++redoRetry;
			if (redoRetry != 0) { // redoRetry==0 means first run. Next time, redoRetry is 1, which means retry
				// once.)
				randomInteger = getRandomInteger();
				/*
				 * We should sleep for randomInteger in milliseconds
				 */
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
						+ redoRetry + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (retry = 0; tryObjectMethod && retry < MAX_RETRY; retry++) {
				try {
					// -------------
					// Fix my local copy for transmission back & forth to the server.
					// -------------
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = port.getCheckoutAddOnByKey(key, readInfo);
					// -------------
					// unfix the return object before we go any farther to it.
					// -------------
					Object tempObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null server result or a null conversion both give null to the caller.
					if (result != null && tempObject != null)
						result = (DAddOn) result.getClass().cast(tempObject);
					else
						result = null;

					tryObjectMethod = false; // done, bypass the method loop
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception) {
					AlleviaServerException dex = exception.getFaultInfo();
					lastException = dex;
					String messageId = dex.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					// Server faults are retried only for ids 0501 and 0502.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(dex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retry + 1) + " time(s).");
						else {
							EventLog.logException(dex, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception e) {
					lastException = e;
					String emsg = e.getMessage();
					if (emsg == null)
						emsg = "";
					emsg = emsg.toUpperCase();
					// Other failures are retried only when their message contains one of the three
					// markers.
					if ((emsg.indexOf("DATABASE DEAD LOCK") >= 0) || (emsg.indexOf("DATABASE TIMED OUT") >= 0)
							|| (emsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (retry + 1)
											+ " times.");
						else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		return result;
	}
	/**
	 * Fetches an application for checkout by key. It uses the same retry rules as the methods
	 * above.
	 */
	@Override
	public DApplication getCheckoutApplicationByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean tryObjectMethod = true;

		DApplication result = null;
		int retry;
		int redoRetry = -1;
		// The following is to let the Thread for rety sleep for some time.
		long randomInteger = 0;

		Exception lastException = null;

		while (tryObjectMethod && redoRetry < ProxyFactoryAbstract.getRedoRetry()) { // retry this many times --
			// getRedoRetry()
			++redoRetry;
			if (redoRetry != 0) { // redoRetry==0 means first run. Next time, redoRetry is 1, which means retry
				// once.)
				randomInteger = getRandomInteger();
				/*
				 * We should sleep for randomInteger in milliseconds
				 */
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
						+ redoRetry + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (retry = 0; tryObjectMethod && retry < MAX_RETRY; retry++) {
				try {
					// -------------
					// Fix my local copy for transmission back & forth to the server.
					// -------------
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = port.getCheckoutApplicationByKey(key, readInfo);
					// -------------
					// unfix the return object before we go any farther to it.
					// -------------
					Object tempObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null server result or a null conversion both give null to the caller.
					if (result != null && tempObject != null)
						result = (DApplication) result.getClass().cast(tempObject);
					else
						result = null;

					tryObjectMethod = false; // done, bypass the method loop
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception) {
					AlleviaServerException dex = exception.getFaultInfo();
					lastException = dex;
					String messageId = dex.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					// Server faults are retried only for ids 0501 and 0502.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(dex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retry + 1) + " time(s).");
						else {
							EventLog.logException(dex, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception e) {
					lastException = e;
					String emsg = e.getMessage();
					if (emsg == null)
						emsg = "";
					emsg = emsg.toUpperCase();
					// Other failures are retried only when their message contains one of the three
					// markers.
					if ((emsg.indexOf("DATABASE DEAD LOCK") >= 0) || (emsg.indexOf("DATABASE TIMED OUT") >= 0)
							|| (emsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (retry + 1)
											+ " times.");
						else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		return result;
	}
	/**
	 * Fetches a data dictionary class for checkout by key. It uses the same retry rules as the
	 * methods above.
	 */
	@Override
	public DDataDictionaryClass getCheckoutDataDictionaryClassByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean tryObjectMethod = true;

		DDataDictionaryClass result = null;

		int retry;
		int redoRetry = -1;
		// The following is to let the Thread for rety sleep for some time.
		long randomInteger = 0;

		Exception lastException = null;

		while (tryObjectMethod && redoRetry < ProxyFactoryAbstract.getRedoRetry()) { // retry this many times --
			// getRedoRetry()
			++redoRetry;
			if (redoRetry != 0) { // redoRetry==0 means first run. Next time, redoRetry is 1, which means retry
				// once.)
				randomInteger = getRandomInteger();
				/*
				 * We should sleep for randomInteger in milliseconds
				 */
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
						+ redoRetry + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (retry = 0; tryObjectMethod && retry < MAX_RETRY; retry++) {
				try {
					// -------------
					// Fix my local copy for transmission back & forth to the server.
					// -------------
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = port.getCheckoutDataDictionaryClassByKey(key, readInfo);
					// -------------
					// unfix the return object before we go any farther to it.
					// -------------
					Object tempObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null server result or a null conversion both give null to the caller.
					if (result != null && tempObject != null)
						result = (DDataDictionaryClass) result.getClass().cast(tempObject);
					else
						result = null;

					tryObjectMethod = false; // done, bypass the method loop
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception) {
					AlleviaServerException dex = exception.getFaultInfo();
					lastException = dex;
					String messageId = dex.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					// Server faults are retried only for ids 0501 and 0502.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(dex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retry + 1) + " time(s).");
						else {
							EventLog.logException(dex, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception e) {
					lastException = e;
					String emsg = e.getMessage();
					if (emsg == null)
						emsg = "";
					emsg = emsg.toUpperCase();
					// Other failures are retried only when their message contains one of the three
					// markers.
					if ((emsg.indexOf("DATABASE DEAD LOCK") >= 0) || (emsg.indexOf("DATABASE TIMED OUT") >= 0)
							|| (emsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1)
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (retry + 1)
											+ " times.");
						else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							// One transaction can only be redone retry ProxyFactoryAbstract.getRedoRetry()
							// times
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		// The result is non-null only after a successful attempt whose conversion also returned
		// non-null.
		return result;
	}
	/* checkout */

	@Override
	public DLabelDataDefinition getCheckoutLabelDataDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {throw new RuntimeException("Not logged in");}
		
		DLabelDataDefinition r = null;
		
		Exception ex = null;
		boolean redo = true;
		// Outer loop redoes the transaction after a random pause; inner loop retries recoverable errors
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				// ex holds the exception that ended the previous round, so the log below names the
				// error that caused this redo.
				long wait = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+wait+","+ ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					// An interrupt is printed and swallowed: the interrupt flag is not restored
					// and the redo goes ahead.
					e.printStackTrace();
				}
			}	
			for (int j = 0; redo && j < MAX_RETRY; j++) {
				try {
					// Adjust array attributes on the way to the server and back
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					r = port.getCheckoutLabelDataDefinitionByKey(key, info);
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
			        // The client-side result is cast back to the runtime class of r. If either the
			        // reply or the adjusted object is null, the method returns null rather than
			        // throwing.
			        r = (obj != null && r != null) ? r.getClass().cast(obj) : null;
					// Clearing redo ends both loops, so a successful call is never repeated.
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					ex = faultInfo;
					// getDError() is dereferenced with no null check, so a fault without DError
					// leaves this handler with a NullPointerException.
					String s = faultInfo.getDError().getMessageId();
					if (s == null) {s = "";}
					// Only message ids 0501 and 0502 (case-insensitive) are retried. Any other
					// server fault, including a null id, is rethrown at once.
					if (s.equalsIgnoreCase("0501")  || s.equalsIgnoreCase("0502") ) {
						// On the last attempt of a round, the fault is logged. It is rethrown only
						// when this is also the last redo round; otherwise the outer loop pauses
						// and starts a new round.
						if (j < MAX_RETRY-1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							// In an earlier round the fault is not thrown. redo stays true, so the
							// outer loop continues. If the loops end some other way while redo is
							// still true, the method returns the last r, which may be null.
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception e) {
					ex = e;
					String s = e.getMessage();
					// Upper-casing makes the substring checks below case-insensitive, and a null
					// message simply fails to match.
					if (s == null) {s = "";} else {s = s.toUpperCase();}
					// A different exception is recognised as transient only by text in its
					// message: database deadlock, database timeout, or an IllegalStateException
					// class name. Everything else is rethrown unchanged.
					if (s.indexOf("DATABASE DEAD LOCK") >= 0  || s.indexOf("DATABASE TIMED OUT") >= 0  || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// This has the same last-round rule as the server-fault branch above:
							// a non-final round hands control to the outer redo loop instead of
							// throwing.
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return r;
	}
	@Override
	public DLabelDesign getCheckoutLabelDesignByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {throw new RuntimeException("Not logged in");}
		
		DLabelDesign r = null;
		
		Exception ex = null;
		boolean redo = true;
		// Outer loop redoes the transaction after a random pause; inner loop retries recoverable errors
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long wait = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+wait+","+ ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}	
			for (int j = 0; redo && j < MAX_RETRY; j++) {
				try {
					// Adjust array attributes on the way to the server and back
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					r = port.getCheckoutLabelDesignByKey(key, info);
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
			        // A null reply or a null adjusted object yields null, not an exception.
			        r = (obj != null && r != null) ? r.getClass().cast(obj) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					ex = faultInfo;
					// A fault without DError throws a NullPointerException here.
					String s = faultInfo.getDError().getMessageId();
					if (s == null) {s = "";}
					// Only 0501 and 0502 are retried; other server faults propagate immediately.
					if (s.equalsIgnoreCase("0501")  || s.equalsIgnoreCase("0502") ) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							// The fault is rethrown only on the last attempt of the last redo
							// round.
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception e) {
					ex = e;
					String s = e.getMessage();
					if (s == null) {s = "";} else {s = s.toUpperCase();}
					// Transient errors are detected by substrings of the upper-cased message.
					if (s.indexOf("DATABASE DEAD LOCK") >= 0  || s.indexOf("DATABASE TIMED OUT") >= 0  || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return r;
	}
	@Override
	public DMasterRecipe getCheckoutMasterRecipeByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {throw new RuntimeException("Not logged in");}
		
		DMasterRecipe r = null;
		
		Exception ex = null;
		boolean redo = true;
		// Outer loop redoes the transaction after a random pause; inner loop retries recoverable errors
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long wait = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+wait+","+ ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}	
			for (int j = 0; redo && j < MAX_RETRY; j++) {
				try {
					// Adjust array attributes on the way to the server and back
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					r = port.getCheckoutMasterRecipeByKey(key, info);
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
			        // A null reply or a null adjusted object yields null, not an exception.
			        r = (obj != null && r != null) ? r.getClass().cast(obj) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					ex = faultInfo;
					String s = faultInfo.getDError().getMessageId();
					if (s == null) {s = "";}
					// Only 0501 and 0502 are retried; other server faults propagate immediately.
					if (s.equalsIgnoreCase("0501")  || s.equalsIgnoreCase("0502") ) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception e) {
					ex = e;
					String s = e.getMessage();
					if (s == null) {s = "";} else {s = s.toUpperCase();}
					// Transient errors are detected by substrings of the upper-cased message.
					if (s.indexOf("DATABASE DEAD LOCK") >= 0  || s.indexOf("DATABASE TIMED OUT") >= 0  || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return r;
	}
	@Override
	public DReportDataDefinition getCheckoutReportDataDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {throw new RuntimeException("Not logged in");}
		
		DReportDataDefinition r = null;
		
		Exception ex = null;
		boolean redo = true;
		// Outer loop redoes the transaction after a random pause; inner loop retries recoverable errors
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long wait = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+wait+","+ ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}	
			for (int j = 0; redo && j < MAX_RETRY; j++) {
				try {
					// Adjust array attributes on the way to the server and back
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					r = port.getCheckoutReportDataDefinitionByKey(key, info);
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
			        // A null reply or a null adjusted object yields null, not an exception.
			        r = (obj != null && r != null) ? r.getClass().cast(obj) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					ex = faultInfo;
					String s = faultInfo.getDError().getMessageId();
					if (s == null) {s = "";}
					// Only 0501 and 0502 are retried; other server faults propagate immediately.
					if (s.equalsIgnoreCase("0501")  || s.equalsIgnoreCase("0502") ) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception e) {
					ex = e;
					String s = e.getMessage();
					if (s == null) {s = "";} else {s = s.toUpperCase();}
					// Transient errors are detected by substrings of the upper-cased message.
					if (s.indexOf("DATABASE DEAD LOCK") >= 0  || s.indexOf("DATABASE TIMED OUT") >= 0  || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return r;
	}
	@Override
	public DReportDesign getCheckoutReportDesignByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {throw new RuntimeException("Not logged in");}
		
		DReportDesign r = null;
		
		Exception ex = null;
		boolean redo = true;
		// Outer loop redoes the transaction after a random pause; inner loop retries recoverable errors
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long wait = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+wait+","+ ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}	
			for (int j = 0; redo && j < MAX_RETRY; j++) {
				try {
					// Adjust array attributes on the way to the server and back
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					r = port.getCheckoutReportDesignByKey(key, info);
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
			        // A null reply or a null adjusted object yields null, not an exception.
			        r = (obj != null && r != null) ? r.getClass().cast(obj) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					ex = faultInfo;
					String s = faultInfo.getDError().getMessageId();
					if (s == null) {s = "";}
					// Only 0501 and 0502 are retried; other server faults propagate immediately.
					if (s.equalsIgnoreCase("0501")  || s.equalsIgnoreCase("0502") ) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception e) {
					ex = e;
					String s = e.getMessage();
					if (s == null) {s = "";} else {s = s.toUpperCase();}
					// Transient errors are detected by substrings of the upper-cased message.
					if (s.indexOf("DATABASE DEAD LOCK") >= 0  || s.indexOf("DATABASE TIMED OUT") >= 0  || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return r;
	}
	@Override
	public DTemplateRecipe getCheckoutTemplateRecipeByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {throw new RuntimeException("Not logged in");}
		
		DTemplateRecipe r = null;
		
		Exception ex = null;
		boolean redo = true;
		// Outer loop redoes the transaction after a random pause; inner loop retries recoverable errors
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long wait = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+wait+","+ ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}	
			for (int j = 0; redo && j < MAX_RETRY; j++) {
				try {
					// Adjust array attributes on the way to the server and back
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					r = port.getCheckoutTemplateRecipeByKey(key, info);
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
			        // A null reply or a null adjusted object yields null, not an exception.
			        r = (obj != null && r != null) ? r.getClass().cast(obj) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					ex = faultInfo;
					String s = faultInfo.getDError().getMessageId();
					if (s == null) {s = "";}
					// Only 0501 and 0502 are retried; other server faults propagate immediately.
					if (s.equalsIgnoreCase("0501")  || s.equalsIgnoreCase("0502") ) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception e) {
					ex = e;
					String s = e.getMessage();
					if (s == null) {s = "";} else {s = s.toUpperCase();}
					// Transient errors are detected by substrings of the upper-cased message.
					if (s.indexOf("DATABASE DEAD LOCK") >= 0  || s.indexOf("DATABASE TIMED OUT") >= 0  || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return r;
	}
    /**
     * Reads connections that match the filter. Both arguments are prepared for the server before
     * every attempt, so retries resend them in the same prepared form.
     */
    @Override
    public DConnection[] getConnections(DFilter filter, DReadInfo readInfo)
            throws AlleviaServerException {
        DConnection[] returnValue = null;
        boolean redoRetry = true;
        // Runs before any remote work. A caller that is not logged in gets an unchecked exception
        // instead of the declared server exception.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // Holds the last failure so the log entry at the start of the next redo round can report
        // what caused it.
        Exception exceptionToRetry = null;
        // The outer loop makes getRedoRetry() + 1 redo rounds, because it counts from -1. With a
        // value of 2 there are rounds -1, 0 and 1, so up to 3 × MAX_RETRY = 12 attempts. With 0
        // there is a single round. With a negative value the loop never runs and the method
        // returns null without calling the server.
        for (int numRedo = -1; redoRetry && numRedo < ProxyFactoryAbstract.getRedoRetry(); numRedo++) {
            // The first round starts at once. Only later rounds log the cause and wait a random
            // time, so callers retrying together do not hit the server at the same moment.
            if (numRedo != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(exceptionToRetry, this,
                        " Please ignore this error. This transaction is redo retry " + (numRedo + 1) +
                                " times." + "(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // If the wait is interrupted, the stack trace is printed and the round still
                    // goes ahead right away.
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Stops as soon as one attempt succeeds, because success clears redoRetry. That same
            // flag also ends the outer loop.
            for (int i = 0; redoRetry && i < MAX_RETRY; i++) {
                try {
                    // The server-side preparation runs inside the try block. A failure here is
                    // handled by the same message-based retry rules as a failure of the remote
                    // call.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    returnValue = port.getConnections(filter, readInfo);
                    // The client-side fix returns an object that replaces the raw result. It is
                    // cast to the raw result's own runtime class. A different class throws
                    // ClassCastException, which is not a retryable message, so it is rethrown.
                    Object value = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
                    // A null raw result or a null fixed value both end up as a null return, never
                    // as an empty array.
                    if(returnValue != null && value != null) {
                        returnValue = (DConnection[])((Object)returnValue.getClass().cast(value));
                    } else {
                        returnValue = null;
                    }
                    // Success ends both loops. The result of this attempt is what gets returned.
                    redoRetry = false;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ds) {
                    // The unwrapped fault is the checked type declared by this method, so it is
                    // the one that gets logged and thrown.
                    AlleviaServerException ds1 = ds.getFaultInfo();
                    exceptionToRetry = ds1;
                    String errorId = ds1.getDError().getMessageId();
                    // A missing message id is treated as non-retryable and leads to an immediate
                    // throw.
                    if (errorId == null) errorId = "";
                    // Only these two ids are retried, compared without regard to case. Any other
                    // server fault ends the call at once with no further attempts.
                    if (errorId.equalsIgnoreCase("0501")
                            || errorId.equalsIgnoreCase("0502")) {

                        // Attempts before the last in a round only log and loop again.
                        if (i < MAX_RETRY - 1)
                            EventLog.logException(ds1, this,
                                    ". Please ignore this error. This transaction is being re-executed " +
                                            (i + 1) + " time(s).");
                        else {
                            EventLog.logException(ds1, this, ". All retries have failed for this transaction..");
                            // If this is not the final redo round, the exhausted inner loop gives
                            // way to the outer loop for another pause and round. Only the final
                            // round, where numRedo is getRedoRetry() - 1, rethrows.
                            if (numRedo != ProxyFactoryAbstract.getRedoRetry() - 1) {
                                break;
                            }
                            throw ds1;
                        }
                    } else {
                        throw ds1;
                    }
                } catch (Exception e) {
                    exceptionToRetry = e;
                    String message = e.getMessage();
                    if (message == null) message = "";
                    else message = message.toUpperCase();
                    // The match looks for the phrase anywhere in the message, so a wrapped cause
                    // that names one of these conditions also counts.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (i < MAX_RETRY - 1)
                            EventLog.logException(e, this,
                                    ". Please ignore this error. This transaction is being re-executed " +
                                            (i + 1) + " times.");
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Same rule as for server faults: a break goes on to the next redo
                            // round, and only the last round throws.
                            if (numRedo != ProxyFactoryAbstract.getRedoRetry() - 1) {
                                break;
                            }
                            throw e;
                        }
                    } else {
                        // Failures that are not retryable leave on the first attempt, whichever
                        // round they happen in.
                        throw e;
                    }
                }
            }

        }
        // Reached only after a successful attempt, or, with a negative redo count, without any
        // attempt at all. In that case it is null.
        return returnValue;
    }
    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.ObjectRetrieval2#getConnectionsByKeys(long[])
     */
    @Override
    public DConnection[] getConnectionsByKeys(long[] key)
            throws AlleviaServerException {
        DConnection[] returnValue = null;
        boolean redoRetry = true;
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        Exception exceptionToRetry = null;
        for (int numRedo = -1; redoRetry && numRedo < ProxyFactoryAbstract.getRedoRetry(); numRedo++) {
            if (numRedo != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(exceptionToRetry, this,
                        " Please ignore this error. This transaction is redo retry " + (numRedo + 1) +
                                " times." + "(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; redoRetry && i < MAX_RETRY; i++) {
                try {
                    // Unlike the object arguments, the prepared key array is reassigned from the
                    // returned value.
                    Object value = FixArrayWithNullElement.fixObjectArraysAttributesForServer(key);
                    if(key != null && value != null) {
                        key = (long[])((Object)key.getClass().cast(value));
                    } else {
                        // A null key array, or a null prepared value, is sent as an empty array
                        // rather than null.
                        key = new long[0];
                    }
                    returnValue = port.getConnectionsByKeys(key);
                    // The same client-side fix and runtime-class cast are applied to the result as
                    // in getConnections.
                    value = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
                    if(returnValue != null && value != null) {
                        returnValue = (DConnection[])((Object)returnValue.getClass().cast(value));
                    } else {
                        returnValue = null;
                    }
                    redoRetry = false;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ds) {
                    AlleviaServerException ds1 = ds.getFaultInfo();
                    exceptionToRetry = ds1;

                    String errorId = ds1.getDError().getMessageId();
                    if (errorId == null) errorId = "";
                    // Same retryable server ids as the other calls. Keep these lists in step
                    // across all methods.
                    if (errorId.equalsIgnoreCase("0501")
                            || errorId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1)
                            EventLog.logException(ds1, this,
                                    ". Please ignore this error. This transaction is being re-executed " +
                                            (i + 1) + " time(s).");
                        else {
                            EventLog.logException(ds1, this, ". All retries have failed for this transaction..");
                            // Gives the outer loop another round unless this is the final redo
                            // round.
                            if (numRedo != ProxyFactoryAbstract.getRedoRetry() - 1) {
                                break;
                            }
                            throw ds1;
                        }
                    } else {
                        throw ds1;
                    }
                } catch (Exception e) {
                    exceptionToRetry = e;
                    String message = e.getMessage();
                    if (message == null) message = "";
                    else message = message.toUpperCase();

                    // Same three retryable message phrases as the other calls.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (i < MAX_RETRY - 1)
                            EventLog.logException(e, this,
                                    ". Please ignore this error. This transaction is being re-executed " +
                                            (i + 1) + " times.");
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (numRedo != ProxyFactoryAbstract.getRedoRetry() - 1) {
                                break;
                            }
                            throw e;
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        return returnValue;
    }
    /**
     * Reads the connections owned by one owner. Only readInfo needs server preparation here. The
     * key and type are primitives and are sent unchanged on every attempt.
     */
    @Override
    public DConnection[] getConnectionsForOwner(long ownerKey,
                                                short ownerType, DReadInfo readInfo) throws AlleviaServerException {
        DConnection[] returnValue = null;
        boolean redoRetry = true;
        // A caller that is not logged in fails before any retry or pause.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        Exception exceptionToRetry = null;
        // Allows getRedoRetry() + 1 rounds of MAX_RETRY attempts each. A negative redo count
        // returns null without a call.
        for (int numRedo = -1; redoRetry && numRedo < ProxyFactoryAbstract.getRedoRetry(); numRedo++) {
            if (numRedo != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(exceptionToRetry, this,
                        " Please ignore this error. This transaction is redo retry " + (numRedo + 1) +
                                " times." + "(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; redoRetry && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    returnValue = port.getConnectionsForOwner(ownerKey, ownerType, readInfo);
                    Object value = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
                    // A null result, or a null from the client fix, returns null.
                    if(returnValue != null && value != null) {
                        returnValue = (DConnection[])((Object)returnValue.getClass().cast(value));
                    } else {
                        returnValue = null;
                    }
                    redoRetry = false;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ds) {
                    AlleviaServerException ds1 = ds.getFaultInfo();
                    exceptionToRetry = ds1;

                    String errorId = ds1.getDError().getMessageId();
                    if (errorId == null) errorId = "";
                    // Any server fault other than these ids is thrown on the first occurrence.
                    if (errorId.equalsIgnoreCase("0501")
                            || errorId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1)
                            EventLog.logException(ds1, this,
                                    ". Please ignore this error. This transaction is being re-executed " +
                                            (i + 1) + " time(s).");
                        else {
                            EventLog.logException(ds1, this, ". All retries have failed for this transaction..");
                            // A break here hands over to the next paused round. The last round
                            // rethrows the fault.
                            if (numRedo != ProxyFactoryAbstract.getRedoRetry() - 1) {
                                break;
                            }
                            throw ds1;
                        }
                    } else {
                        throw ds1;
                    }
                } catch (Exception e) {
                    exceptionToRetry = e;
                    String message = e.getMessage();
                    if (message == null) message = "";
                    else message = message.toUpperCase();
                    // Retries only deadlock, timeout and IllegalStateException messages. Anything
                    // else is rethrown at once.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (i < MAX_RETRY - 1)
                            EventLog.logException(e, this,
                                    ". Please ignore this error. This transaction is being re-executed " +
                                            (i + 1) + " times.");
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (numRedo != ProxyFactoryAbstract.getRedoRetry() - 1) {
                                break;
                            }
                            throw e;
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        return returnValue;
    }
    /**
     * Reads one control recipe by key. The single-object result goes through the same client fix
     * and runtime-class cast as the arrays.
     */
    @Override
    public DControlRecipe getControlRecipeByKey(long key, DReadInfo readInfo)
            throws AlleviaServerException {
        DControlRecipe returnValue = null;
        boolean redoRetry = true;
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        Exception exceptionToRetry = null;
        // Rounds run from -1 to getRedoRetry() - 1, so the first round has no pause.
        for (int numRedo = -1; redoRetry && numRedo < ProxyFactoryAbstract.getRedoRetry(); numRedo++) {
            if (numRedo != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(exceptionToRetry, this,
                        " Please ignore this error. This transaction is redo retry " + (numRedo + 1) +
                                " times." + "(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; redoRetry && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    returnValue = port.getControlRecipeByKey(key, readInfo);
                    Object value = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
                    if(returnValue != null && value != null) {
                        // The fixed value must have the same runtime class as the recipe returned
                        // by the port, or the cast fails and is rethrown.
                        returnValue = (DControlRecipe)((Object)returnValue.getClass().cast(value));
                    } else {
                        returnValue = null;
                    }
                    redoRetry = false;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ds) {
                    AlleviaServerException ds1 = ds.getFaultInfo();
                    exceptionToRetry = ds1;

                    String errorId = ds1.getDError().getMessageId();
                    if (errorId == null) errorId = "";
                    // Only these two server ids lead to another attempt.
                    if (errorId.equalsIgnoreCase("0501")
                            || errorId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1)
                            EventLog.logException(ds1, this,
                                    ". Please ignore this error. This transaction is being re-executed " +
                                            (i + 1) + " time(s).");
                        else {
                            EventLog.logException(ds1, this, ". All retries have failed for this transaction..");
                            // A break keeps retrying in the next round. The final round throws.
                            if (numRedo != ProxyFactoryAbstract.getRedoRetry() - 1) {
                                break;
                            }
                            throw ds1;
                        }
                    } else {
                        throw ds1;
                    }
                } catch (Exception e) {
                    exceptionToRetry = e;
                    String message = e.getMessage();
                    if (message == null) message = "";
                    else message = message.toUpperCase();
                    // Message-based retry rules match those of the other calls.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (i < MAX_RETRY - 1)
                            EventLog.logException(e, this,
                                    ". Please ignore this error. This transaction is being re-executed " +
                                            (i + 1) + " times.");
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (numRedo != ProxyFactoryAbstract.getRedoRetry() - 1) {
                                break;
                            }
                            throw e;
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        return returnValue;
    }
    /**
     * Reads one control recipe by name. The name is passed through unchanged on every attempt.
     * Only readInfo is prepared for the server.
     */
    @Override
    public DControlRecipe getControlRecipeByName(String name, DReadInfo readInfo)
            throws AlleviaServerException {
        DControlRecipe returnValue = null;
        boolean redoRetry = true;
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        Exception exceptionToRetry = null;
        // The same redo rounds and random pause as the other calls.
        for (int numRedo = -1; redoRetry && numRedo < ProxyFactoryAbstract.getRedoRetry(); numRedo++) {
            if (numRedo != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(exceptionToRetry, this,
                        " Please ignore this error. This transaction is redo retry " + (numRedo + 1) +
                                " times." + "(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; redoRetry && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    returnValue = port.getControlRecipeByName(name, readInfo);
                    Object value = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
                    if(returnValue != null && value != null) {
                        // A null result from the port, or from the client fix, returns null.
                        returnValue = (DControlRecipe)((Object)returnValue.getClass().cast(value));
                    } else {
                        returnValue = null;
                    }
                    redoRetry = false;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ds) {
                    AlleviaServerException ds1 = ds.getFaultInfo();
                    exceptionToRetry = ds1;

                    String errorId = ds1.getDError().getMessageId();
                    if (errorId == null) errorId = "";
                    // Retryable server ids. Any other id is thrown immediately.
                    if (errorId.equalsIgnoreCase("0501")
                            || errorId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1)
                            EventLog.logException(ds1, this,
                                    ". Please ignore this error. This transaction is being re-executed " +
                                            (i + 1) + " time(s).");
                        else {
                            EventLog.logException(ds1, this, ". All retries have failed for this transaction..");
                            // Moves on to the next redo round unless this is the last one.
                            if (numRedo != ProxyFactoryAbstract.getRedoRetry() - 1) {
                                break;
                            }
                            throw ds1;
                        }
                    } else {
                        throw ds1;
                    }
                } catch (Exception e) {
                    exceptionToRetry = e;
                    String message = e.getMessage();
                    if (message == null) message = "";
                    else message = message.toUpperCase();
                    // Retryable message phrases, matched after upper-casing.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (i < MAX_RETRY - 1)
                            EventLog.logException(e, this,
                                    ". Please ignore this error. This transaction is being re-executed " +
                                            (i + 1) + " times.");
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (numRedo != ProxyFactoryAbstract.getRedoRetry() - 1) {
                                break;
                            }
                            throw e;
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        return returnValue;
    }
    /**
     * Reads the control recipes that match the filter. Both filter and readInfo are prepared again
     * before each attempt.
     */
    @Override
    public DControlRecipe[] getControlRecipes(DFilter filter, DReadInfo readInfo)
            throws AlleviaServerException {
        DControlRecipe[] returnValue = null;
        boolean redoRetry = true;
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        Exception exceptionToRetry = null;
        // Up to (getRedoRetry() + 1) × MAX_RETRY attempts in total. With a negative redo count
        // there are none, and the result is null.
        for (int numRedo = -1; redoRetry && numRedo < ProxyFactoryAbstract.getRedoRetry(); numRedo++) {
            if (numRedo != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(exceptionToRetry, this,
                        " Please ignore this error. This transaction is redo retry " + (numRedo + 1) +
                                " times." + "(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; redoRetry && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    returnValue = port.getControlRecipes(filter, readInfo);
                    Object value = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
                    if(returnValue != null && value != null) {
                        // The array cast relies on the fixed value keeping the runtime class of
                        // the port's array.
                        returnValue = (DControlRecipe[])((Object)returnValue.getClass().cast(value));
                    } else {
                        returnValue = null;
                    }
                    redoRetry = false;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ds) {
                    AlleviaServerException ds1 = ds.getFaultInfo();
                    exceptionToRetry = ds1;

                    String errorId = ds1.getDError().getMessageId();
                    if (errorId == null) errorId = "";
                    // Server faults with these ids are retried. Others end the call.
                    if (errorId.equalsIgnoreCase("0501")
                            || errorId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1)
                            EventLog.logException(ds1, this,
                                    ". Please ignore this error. This transaction is being re-executed " +
                                            (i + 1) + " time(s).");
                        else {
                            EventLog.logException(ds1, this, ". All retries have failed for this transaction..");
                            // The last inner attempt of a round that is not the final one goes on
                            // to the next redo round instead of throwing.
                            if (numRedo != ProxyFactoryAbstract.getRedoRetry() - 1) {
                                break;
                            }
                            throw ds1;
                        }
                    } else {
                        throw ds1;
                    }
                } catch (Exception e) {
                    exceptionToRetry = e;
                    String message = e.getMessage();
                    if (message == null) message = "";
                    else message = message.toUpperCase();
                    // Deadlock, timeout and IllegalStateException messages are retried. Others are
                    // rethrown at once.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (i < MAX_RETRY - 1)
                            EventLog.logException(e, this,
                                    ". Please ignore this error. This transaction is being re-executed " +
                                            (i + 1) + " times.");
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (numRedo != ProxyFactoryAbstract.getRedoRetry() - 1) {
                                break;
                            }
                            throw e;
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        return returnValue;

    }
	/**
	 * Calls the server for the current process BOM by name. Retryable failures are retried in two
	 * layers: an inner loop of MAX_RETRY quick attempts, and an outer loop of redo passes
	 * separated by a sleep. The other methods below follow the same pattern, so changes to the
	 * retry rules must be made in each of them.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DProcessBom getCurrentProcessBom(java.lang.String name,
			com.allevia.plantops.common.dataobjects.DReadInfo info) throws AlleviaServerException {
		// A RuntimeException is used here, so callers are not forced to handle it like the
		// declared AlleviaServerException.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean needToRetry = true;
		com.allevia.plantops.common.dataobjects.DProcessBom result = null;
		Exception lastException = null;
		// exec starts at -1 so the first pass runs without a sleep. Passes with exec = 0 up to
		// getRedoRetry()-1 are the redo passes. If getRedoRetry() is 0, only the exec = -1 pass
		// runs, and that pass is also the one that rethrows.
		for (int exec = -1; needToRetry && exec < ProxyFactoryAbstract.getRedoRetry(); exec++) {
			// lastException still holds the failure that ended the previous pass, so the log line
			// reports why this redo is happening.
			if (exec != -1) {
				long sleepTime = getRandomInteger();
				//Log this exception with the re-try number.
				EventLog.logException(lastException, this," Please ignore this error. This transaction is redo retry "+(exec + 1) + " times."  + "(" +sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")" );
				//Sleep before we do anything.
				try {
					// If the sleep is interrupted, the stack trace is printed and the redo
					// continues at once. The interrupt is not passed on to the caller.
					Thread.sleep(sleepTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			} 
			// needToRetry turns false after a successful call. That ends this loop and the outer
			// loop, so no more calls are made.
			for (int i = 0; needToRetry && i < MAX_RETRY; i++) {
				try {
					//Fix all the arrays. 
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					//Call the real method now.
					result = port.getCurrentProcessBom(name, info);
					
					//Fix all the arrays for client now.
					Object processBomFixed = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					
					//Assign them back.
					result =  (result != null && processBomFixed != null) ? (com.allevia.plantops.common.dataobjects.DProcessBom) result.getClass().cast(processBomFixed) :  null;
					
					//We reached here.. no points to retry..
					needToRetry=false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException we) {
					// The SOAP fault wraps the service's own AlleviaServerException. That inner
					// exception is what gets logged and rethrown, so callers see the declared type
					// and not the SOAP wrapper.
					AlleviaServerException de = we.getFaultInfo();
					lastException = de;
					String messageId = de.getDError().getMessageId();

					// A fault with no message id is treated as an empty id. It does not match 0501
					// or 0502, so it is rethrown at once without a retry.
					if (messageId == null)
						messageId = "";

					// Only message ids 0501 and 0502 are retried. Any other server fault leaves
					// the method on the first occurrence.
					if (messageId.equalsIgnoreCase("0501")|| messageId.equalsIgnoreCase("0502")) {
						// On the last inner attempt, the failure is logged and the pass ends
						// without throwing. The outer loop then sleeps and starts another pass,
						// unless this was the final pass.
						if(i<(MAX_RETRY-1)){
							EventLog.logException(de, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						}else{
							//Log
							EventLog.logException(de, this, ". " +  "All retries have failed for this transaction.." );
							//Rethrow once the last redo has failed
							if(exec ==ProxyFactoryAbstract.getRedoRetry()-1){
								// This is only reached on the last inner attempt of the last outer
								// pass, so the fault escapes only after every call has failed.
								throw (de);	
							}
						}
					} else {
						// A rethrow from this catch is not caught by the Exception catch below,
						// because sibling catch clauses do not catch each other's throws.
						throw (de);
					}
				} catch (Exception e) {
					// database errors would be encapsulated as RuntimeExceptions
					lastException = e;
					// This catch gets every other failure, including runtime exceptions raised
					// during the array fixing and the port call. It runs after the more specific
					// SOAP fault catch above.
					String s = e.getMessage();
					
					// A null message matches none of the retry markers, so that exception is
					// rethrown on its first occurrence.
					if (s == null)
						s = "";

					// The message is uppercased so the marker check ignores case. For example,
					// "Database dead lock detected" matches "DATABASE DEAD LOCK".
					s = s.toUpperCase();
					// Only deadlock, timeout and IllegalStateException texts found in the message
					// lead to a retry. Anything else is rethrown immediately.
					if (s.indexOf("DATABASE DEAD LOCK") >= 0 || s.indexOf("DATABASE TIMED OUT") >= 0 || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						// This follows the same rule as the fault branch: log and loop until the
						// last inner attempt, then hand control to the outer redo loop.
						if( i < (MAX_RETRY-1) )
						{
							EventLog.logException(e, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");	
						}else{
							EventLog.logException(e, this, ". " +  "All retries have failed for this transaction.." );
							// The exception is rethrown only when both loops are exhausted. This
							// rethrow compiles because e is never reassigned, so Java treats it as
							// precisely the unchecked types left after the first catch.
							if( exec == (ProxyFactoryAbstract.getRedoRetry()-1))
							{
								throw (e);
							}

						}
					}else {
						throw (e);
					}
				}
			}
		}
		// This is reached after a successful call. Here result is null if the server returned null
		// or if the client fix-up produced null, because the cast above keeps a value only when
		// both are non-null.
		return result;
	}
	/**
	 * Fetches a data dictionary class by key, with the same login check, two-level retry and array
	 * fixing as getCurrentProcessBom.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DDataDictionaryClass getDataDictionaryClassByKey(
			long key, com.allevia.plantops.common.dataobjects.DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean needToRetry = true;
		com.allevia.plantops.common.dataobjects.DDataDictionaryClass result = null;
		Exception lastException = null;
		// Same redo loop: the first pass has no sleep, and each later pass sleeps first and logs
		// the previous failure.
		for (int exec = -1; needToRetry && exec < ProxyFactoryAbstract.getRedoRetry(); exec++) {
			if (exec != -1) {
				long sleepTime = getRandomInteger();
				//Log this exception with the re-try number.
				EventLog.logException(lastException, this," Please ignore this error. This transaction is redo retry "+(exec + 1) + " times."  + "(" +sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")" );
				//Sleep before we do anything.
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			} 
			for (int i = 0; needToRetry && i < MAX_RETRY; i++) {
				try {
					//Fix all the arrays. 
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					//Call the real method now.
					result = port.getDataDictionaryClassByKey(key, info);
					
					//Fix all the arrays for client now.
					Object ddcFixed = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					
					//Assign them back.
					result =  (result != null && ddcFixed != null) ? (com.allevia.plantops.common.dataobjects.DDataDictionaryClass) result.getClass().cast(ddcFixed) :  null;
					
					//We reached here.. no points to retry..
					needToRetry=false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException we) {
					// The wrapped server exception is unwrapped so that callers receive the
					// declared AlleviaServerException.
					AlleviaServerException de = we.getFaultInfo();
					lastException = de;
					String messageId = de.getDError().getMessageId();

					if (messageId == null)
						messageId = "";

					if (messageId.equalsIgnoreCase("0501")|| messageId.equalsIgnoreCase("0502")) {
						if(i<(MAX_RETRY-1)){
							EventLog.logException(de, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						}else{
							//Log
							EventLog.logException(de, this, ". " +  "All retries have failed for this transaction.." );
							//Rethrow once the last redo has failed
							if(exec ==ProxyFactoryAbstract.getRedoRetry()-1){
								throw (de);	
							}
						}
					} else {
						throw (de);
					}
				} catch (Exception e) {
					// database errors would be encapsulated as RuntimeExceptions
					lastException = e;
					String s = e.getMessage();
					
					if (s == null)
						s = "";

					s = s.toUpperCase();
					// Only the deadlock, timeout and IllegalStateException markers are retried.
					// Other messages, and a null message, end the call at once.
					if (s.indexOf("DATABASE DEAD LOCK") >= 0 || s.indexOf("DATABASE TIMED OUT") >= 0 || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if( i < (MAX_RETRY-1) )
						{
							EventLog.logException(e, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");	
						}else{
							EventLog.logException(e, this, ". " +  "All retries have failed for this transaction.." );
							if( exec == (ProxyFactoryAbstract.getRedoRetry()-1))
							{
								throw (e);
							}

						}
					}else {
						throw (e);
					}
				}
			}
		}
		return result;
	}
	/**
	 * Fetches a data dictionary class by name. The retry and rethrow rules are identical to the
	 * by-key variant.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DDataDictionaryClass getDataDictionaryClassByName(
			java.lang.String name, com.allevia.plantops.common.dataobjects.DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean needToRetry = true;
		com.allevia.plantops.common.dataobjects.DDataDictionaryClass result = null;
		Exception lastException = null;
		for (int exec = -1; needToRetry && exec < ProxyFactoryAbstract.getRedoRetry(); exec++) {
			if (exec != -1) {
				long sleepTime = getRandomInteger();
				//Log this exception with the re-try number.
				EventLog.logException(lastException, this," Please ignore this error. This transaction is redo retry "+(exec + 1) + " times."  + "(" +sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")" );
				//Sleep before we do anything.
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			} 
			// The array fix-up of info runs again before every attempt, not once per method call,
			// so each retry sends the argument in server form.
			for (int i = 0; needToRetry && i < MAX_RETRY; i++) {
				try {
					//Fix all the arrays. 
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					//Call the real method now.
					result = port.getDataDictionaryClassByName(name, info);
					
					//Fix all the arrays for client now.
					Object ddcFixed = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					
					//Assign them back.
					result =  (result != null && ddcFixed != null) ? (com.allevia.plantops.common.dataobjects.DDataDictionaryClass) result.getClass().cast(ddcFixed) :  null;
					
					//We reached here.. no points to retry..
					needToRetry=false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException we) {
					AlleviaServerException de = we.getFaultInfo();
					lastException = de;
					// Only 0501 and 0502 lead to a retry. A null id becomes empty and is rethrown
					// immediately.
					String messageId = de.getDError().getMessageId();

					if (messageId == null)
						messageId = "";

					if (messageId.equalsIgnoreCase("0501")|| messageId.equalsIgnoreCase("0502")) {
						if(i<(MAX_RETRY-1)){
							EventLog.logException(de, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						}else{
							//Log
							EventLog.logException(de, this, ". " +  "All retries have failed for this transaction.." );
							//Rethrow once the last redo has failed
							if(exec ==ProxyFactoryAbstract.getRedoRetry()-1){
								throw (de);	
							}
						}
					} else {
						throw (de);
					}
				} catch (Exception e) {
					// database errors would be encapsulated as RuntimeExceptions
					lastException = e;
					String s = e.getMessage();
					
					if (s == null)
						s = "";

					s = s.toUpperCase();
					if (s.indexOf("DATABASE DEAD LOCK") >= 0 || s.indexOf("DATABASE TIMED OUT") >= 0 || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if( i < (MAX_RETRY-1) )
						{
							EventLog.logException(e, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");	
						}else{
							EventLog.logException(e, this, ". " +  "All retries have failed for this transaction.." );
							if( exec == (ProxyFactoryAbstract.getRedoRetry()-1))
							{
								throw (e);
							}

						}
					}else {
						throw (e);
					}
				}
			}
		}
		return result;
	}
	/**
	 * Fetches the data dictionary classes matching a filter. Both arguments are converted for the
	 * server before each call.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DDataDictionaryClass[] getDataDictionaryClasses(
			com.allevia.plantops.common.dataobjects.DFilter filter,
			com.allevia.plantops.common.dataobjects.DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean needToRetry = true;
		com.allevia.plantops.common.dataobjects.DDataDictionaryClass[] result = null;
		Exception lastException = null;
		for (int exec = -1; needToRetry && exec < ProxyFactoryAbstract.getRedoRetry(); exec++) {
			if (exec != -1) {
				long sleepTime = getRandomInteger();
				//Log this exception with the re-try number.
				EventLog.logException(lastException, this," Please ignore this error. This transaction is redo retry "+(exec + 1) + " times."  + "(" +sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")" );
				//Sleep before we do anything.
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			} 
			for (int i = 0; needToRetry && i < MAX_RETRY; i++) {
				try {
					//Fix all the arrays. 
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					// info is fixed after filter. Both must be in server form before the port call
					// on every attempt.
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					//Call the real method now.
					result = port.getDataDictionaryClasses(filter, info);
					
					//Fix all the arrays for client now.
					Object ddcsFixed = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					
					//Assign them back.
					result =  (result != null && ddcsFixed != null) ? (com.allevia.plantops.common.dataobjects.DDataDictionaryClass[]) result.getClass().cast(ddcsFixed) :  null;
					
					//We reached here.. no points to retry..
					needToRetry=false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException we) {
					AlleviaServerException de = we.getFaultInfo();
					lastException = de;
					String messageId = de.getDError().getMessageId();

					if (messageId == null)
						messageId = "";

					if (messageId.equalsIgnoreCase("0501")|| messageId.equalsIgnoreCase("0502")) {
						if(i<(MAX_RETRY-1)){
							EventLog.logException(de, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						}else{
							//Log
							EventLog.logException(de, this, ". " +  "All retries have failed for this transaction.." );
							//Rethrow once the last redo has failed
							if(exec ==ProxyFactoryAbstract.getRedoRetry()-1){
								throw (de);	
							}
						}
					} else {
						throw (de);
					}
				} catch (Exception e) {
					// database errors would be encapsulated as RuntimeExceptions
					lastException = e;
					String s = e.getMessage();
					
					if (s == null)
						s = "";

					s = s.toUpperCase();
					if (s.indexOf("DATABASE DEAD LOCK") >= 0 || s.indexOf("DATABASE TIMED OUT") >= 0 || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if( i < (MAX_RETRY-1) )
						{
							EventLog.logException(e, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");	
						}else{
							EventLog.logException(e, this, ". " +  "All retries have failed for this transaction.." );
							if( exec == (ProxyFactoryAbstract.getRedoRetry()-1))
							{
								throw (e);
							}

						}
					}else {
						throw (e);
					}
				}
			}
		}
		return result;
	}
	/**
	 * Fetches the connectables downstream of the given key and type. It uses the same two-level
	 * retry as the other lookups.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DConnectable[] getDownstreamConnectables(
			long key, short type, com.allevia.plantops.common.dataobjects.DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean needToRetry = true;
		com.allevia.plantops.common.dataobjects.DConnectable[] result = null;
		Exception lastException = null;
		for (int exec = -1; needToRetry && exec < ProxyFactoryAbstract.getRedoRetry(); exec++) {
			if (exec != -1) {
				long sleepTime = getRandomInteger();
				//Log this exception with the re-try number.
				EventLog.logException(lastException, this," Please ignore this error. This transaction is redo retry "+(exec + 1) + " times."  + "(" +sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")" );
				//Sleep before we do anything.
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			} 
			for (int i = 0; needToRetry && i < MAX_RETRY; i++) {
				try {
					//Fix all the arrays. 
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					//Call the real method now.
					result = port.getDownstreamConnectables(key, type, info);
					
					//Fix all the arrays for client now.
					Object ddcFixed = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					
					//Assign them back.
					result =  (result != null && ddcFixed != null) ? (com.allevia.plantops.common.dataobjects.DConnectable[]) result.getClass().cast(ddcFixed) :  null;
					
					//We reached here.. no points to retry..
					needToRetry=false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException we) {
					AlleviaServerException de = we.getFaultInfo();
					lastException = de;
					String messageId = de.getDError().getMessageId();

					if (messageId == null)
						messageId = "";

					if (messageId.equalsIgnoreCase("0501")|| messageId.equalsIgnoreCase("0502")) {
						if(i<(MAX_RETRY-1)){
							EventLog.logException(de, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						}else{
							//Log
							EventLog.logException(de, this, ". " +  "All retries have failed for this transaction.." );
							//Rethrow once the last redo has failed
							if(exec ==ProxyFactoryAbstract.getRedoRetry()-1){
								throw (de);	
							}
						}
					} else {
						throw (de);
					}
				} catch (Exception e) {
					// database errors would be encapsulated as RuntimeExceptions
					lastException = e;
					String s = e.getMessage();
					
					if (s == null)
						s = "";

					s = s.toUpperCase();
					if (s.indexOf("DATABASE DEAD LOCK") >= 0 || s.indexOf("DATABASE TIMED OUT") >= 0 || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if( i < (MAX_RETRY-1) )
						{
							EventLog.logException(e, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");	
						}else{
							EventLog.logException(e, this, ". " +  "All retries have failed for this transaction.." );
							// The last inner failure is rethrown only on the final redo pass. On
							// earlier passes, the outer loop sleeps and tries again.
							if( exec == (ProxyFactoryAbstract.getRedoRetry()-1))
							{
								throw (e);
							}

						}
					}else {
						throw (e);
					}
				}
			}
		}
		return result;
	}
	/**
	 * Fetches an equipment class by key, with the same login check, retry limits and client-side
	 * array fix-up as the other methods.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DEquipmentClass getEquipmentClassByKey(
			long key, com.allevia.plantops.common.dataobjects.DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean needToRetry = true;
		com.allevia.plantops.common.dataobjects.DEquipmentClass result = null;
		Exception lastException = null;
		for (int exec = -1; needToRetry && exec < ProxyFactoryAbstract.getRedoRetry(); exec++) {
			if (exec != -1) {
				long sleepTime = getRandomInteger();
				//Log this exception with the re-try number.
				EventLog.logException(lastException, this," Please ignore this error. This transaction is redo retry "+(exec + 1) + " times."  + "(" +sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")" );
				//Sleep before we do anything.
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			} 
			for (int i = 0; needToRetry && i < MAX_RETRY; i++) {
				try {
					//Fix all the arrays. 
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					//Call the real method now.
					result = port.getEquipmentClassByKey(key, info);
					
					//Fix all the arrays for client now.
					Object esFixed = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					
					//Assign them back.
					result =  (result != null && esFixed != null) ? (com.allevia.plantops.common.dataobjects.DEquipmentClass) result.getClass().cast(esFixed) :  null;
					
					//We reached here.. no points to retry..
					needToRetry=false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException we) {
					AlleviaServerException de = we.getFaultInfo();
					lastException = de;
					String messageId = de.getDError().getMessageId();

					if (messageId == null)
						messageId = "";

					if (messageId.equalsIgnoreCase("0501")|| messageId.equalsIgnoreCase("0502")) {
						if(i<(MAX_RETRY-1)){
							EventLog.logException(de, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						}else{
							//Log
							EventLog.logException(de, this, ". " +  "All retries have failed for this transaction.." );
							//Rethrow once the last redo has failed
							if(exec ==ProxyFactoryAbstract.getRedoRetry()-1){
								throw (de);	
							}
						}
					} else {
						throw (de);
					}
				} catch (Exception e) {
					// database errors would be encapsulated as RuntimeExceptions
					lastException = e;
					String s = e.getMessage();
					
					if (s == null)
						s = "";

					s = s.toUpperCase();
					if (s.indexOf("DATABASE DEAD LOCK") >= 0 || s.indexOf("DATABASE TIMED OUT") >= 0 || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if( i < (MAX_RETRY-1) )
						{
							EventLog.logException(e, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");	
						}else{
							EventLog.logException(e, this, ". " +  "All retries have failed for this transaction.." );
							if( exec == (ProxyFactoryAbstract.getRedoRetry()-1))
							{
								throw (e);
							}

						}
					}else {
						throw (e);
					}
				}
			}
		}
		// This is reached only after a successful call, since every exhausted failure path throws
		// before the loops end.
		return result;
	}
	@Override
	public DEquipmentClass getEquipmentClassByName(String name, DReadInfo what)
			throws AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DEquipmentClass result = null;
		boolean notDone = true;
		Exception noReallyAnError = null;
		
		// The outer loop starts at -1 so the first pass runs at once, and each later pass is a
		// redo that first sleeps a random time. The total number of calls is at most
		// (getRedoRetry() + 1) * MAX_RETRY. For example, with a redo count of 2 that is 3 passes
		// of 4 calls, so 12 calls in all. With a redo count of 0 only the -1 pass runs.
		for (int j=-1; notDone && j<ProxyFactoryAbstract.getRedoRetry(); j++) {
			// Skipped on the first pass. Later passes log the last retryable error, then wait
			// before starting a fresh round of inner retries.
			if (j != -1) {
				long randomNumberForSleep = getRandomInteger();
				EventLog.logException(noReallyAnError,
						this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+randomNumberForSleep+"," +ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomNumberForSleep); 
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			// Inner retry loop. It stops as soon as one call succeeds, because notDone then
			// becomes false. That also ends the outer loop, so the first success is returned.
			for (int delay = 0; notDone && delay < MAX_RETRY; delay++) {
				try {
					// The request is adjusted for the server before every attempt, including
					// retries, not just once before the loop.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(what);
					result = port.getEquipmentClassByName(name,what);
					Object resultNewObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Keeps the declared result type. A null reply, or a null from the client
					// adjustment, gives a null result rather than a cast failure.
					result = (result == null) ? null : (resultNewObj == null?null:result.getClass().cast(resultNewObj));
					notDone = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException fault) {
					AlleviaServerException e = fault.getFaultInfo();
					noReallyAnError = e;
					// Only the message ids "0501" and "0502" are retried, compared without regard
					// to case. A null id becomes "", which matches neither, so the fault is
					// rethrown at once. It then escapes both loops without any redo.
					String msgId = e.getDError().getMessageId();
					msgId = (msgId == null ? "" :msgId);
					if (!msgId.equalsIgnoreCase("0501") && !msgId.equalsIgnoreCase("0502")) {
						throw e;
					}
					// For attempts 0 to MAX_RETRY-2 the error is only logged and the loop tries
					// again.
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" time(s).");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						// On the last inner attempt the error is thrown only during the last outer
						// pass, where j equals getRedoRetry()-1. Earlier passes fall through to
						// the next redo instead. With a redo count of 0, that last pass is j = -1.
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				} catch (Exception e) {
					noReallyAnError = e;
					String errorMsg = e.getMessage();
					// Matching is done on the upper-cased message, so the checks below are
					// case-insensitive. A null message becomes "" and is rethrown as
					// non-retryable.
					errorMsg = (errorMsg==null)?"":errorMsg.toUpperCase();
					// Any other exception is retried only when its message mentions a deadlock, a
					// database timeout or an IllegalStateException. Everything else is rethrown at
					// once, with no further attempts.
					if( errorMsg.indexOf("DATABASE DEAD LOCK")<0 &&
							errorMsg.indexOf("DATABASE TIMED OUT")<0 && 
							errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" times.");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						// Same rule as for server faults: give up only after the last inner
						// attempt of the last outer pass.
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				}
			}
		}
		// Reached only after a successful call. Every failure path in the last attempt throws
		// before this point.
		return result;
	}
	@Override
	public DEquipmentClass[] getEquipmentClasses(DFilter filter, DReadInfo what)
			throws AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DEquipmentClass[] result = null;
		boolean notDone = true;
		Exception noReallyAnError = null;
		
		// Same two-level retry as getEquipmentClassByName. The first pass has no sleep, and there
		// are at most (getRedoRetry() + 1) * MAX_RETRY calls.
		for (int j=-1; notDone && j<ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				long randomNumberForSleep = getRandomInteger();
				EventLog.logException(noReallyAnError,
						this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+randomNumberForSleep+"," +ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomNumberForSleep); 
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int delay = 0; notDone && delay < MAX_RETRY; delay++) {
				try {
					// Both the filter and the read info are adjusted for the server on every
					// attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(what);
					result = port.getEquipmentClasses(filter,what);
					Object resultNewObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null array, or a null from the client adjustment, yields null. Otherwise
					// the result keeps the array type.
					result = (result == null) ? null : (resultNewObj == null?null:result.getClass().cast(resultNewObj));
					notDone = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException fault) {
					AlleviaServerException e = fault.getFaultInfo();
					noReallyAnError = e;
					String msgId = e.getDError().getMessageId();
					msgId = (msgId == null ? "" :msgId);
					// Only the message ids "0501" and "0502" are retried. Any other fault,
					// including a null id, is thrown right away.
					if (!msgId.equalsIgnoreCase("0501") && !msgId.equalsIgnoreCase("0502")) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" time(s).");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						// Thrown only on the last inner attempt of the last outer pass. Otherwise
						// control goes on to the next redo.
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				} catch (Exception e) {
					noReallyAnError = e;
					String errorMsg = e.getMessage();
					errorMsg = (errorMsg==null)?"":errorMsg.toUpperCase();
					// Only messages naming a deadlock, a database timeout or an
					// IllegalStateException are retried. Other errors are thrown at once.
					if( errorMsg.indexOf("DATABASE DEAD LOCK")<0 &&
							errorMsg.indexOf("DATABASE TIMED OUT")<0 && 
							errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" times.");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				}
			}
		}
		return result;
	}
	@Override
	public DFSMConfiguration getFSMConfigurationByKey(long pKey, DReadInfo what)
			throws AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DFSMConfiguration result = null;
		boolean notDone = true;
		Exception noReallyAnError = null;
		
		// Same two-level retry. It looks the configuration up by key, and the key is passed
		// unchanged on every attempt.
		for (int j=-1; notDone && j<ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				long randomNumberForSleep = getRandomInteger();
				EventLog.logException(noReallyAnError,
						this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+randomNumberForSleep+"," +ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomNumberForSleep); 
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int delay = 0; notDone && delay < MAX_RETRY; delay++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(what);
					result = port.getFSMConfigurationByKey(pKey,what);
					Object resultNewObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null reply stays null. Otherwise the adjusted object is cast back to the
					// reply's own class.
					result = (result == null) ? null : (resultNewObj == null?null:result.getClass().cast(resultNewObj));
					notDone = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException fault) {
					AlleviaServerException e = fault.getFaultInfo();
					noReallyAnError = e;
					String msgId = e.getDError().getMessageId();
					msgId = (msgId == null ? "" :msgId);
					// Only the message ids "0501" and "0502" are retried. A null id counts as ""
					// and is thrown.
					if (!msgId.equalsIgnoreCase("0501") && !msgId.equalsIgnoreCase("0502")) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" time(s).");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						// Give up only in the final outer pass. Earlier passes sleep and redo.
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				} catch (Exception e) {
					noReallyAnError = e;
					String errorMsg = e.getMessage();
					errorMsg = (errorMsg==null)?"":errorMsg.toUpperCase();
					// Other exceptions are retried only for a deadlock, a database timeout or an
					// IllegalStateException text in the message.
					if( errorMsg.indexOf("DATABASE DEAD LOCK")<0 &&
							errorMsg.indexOf("DATABASE TIMED OUT")<0 && 
							errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" times.");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				}
			}
		}
		return result;
	}
	@Override
	public DFSMConfiguration getFSMConfigurationByName(String name,
			DReadInfo what) throws AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DFSMConfiguration result = null;
		boolean notDone = true;
		Exception noReallyAnError = null;
		
		// Same two-level retry, looking the configuration up by name.
		for (int j=-1; notDone && j<ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				long randomNumberForSleep = getRandomInteger();
				EventLog.logException(noReallyAnError,
						this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+randomNumberForSleep+"," +ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomNumberForSleep); 
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int delay = 0; notDone && delay < MAX_RETRY; delay++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(what);
					result = port.getFSMConfigurationByName(name,what);
					Object resultNewObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null reply, or a null from the client adjustment, gives null.
					result = (result == null) ? null : (resultNewObj == null?null:result.getClass().cast(resultNewObj));
					notDone = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException fault) {
					AlleviaServerException e = fault.getFaultInfo();
					noReallyAnError = e;
					String msgId = e.getDError().getMessageId();
					msgId = (msgId == null ? "" :msgId);
					// Only the message ids "0501" and "0502" are retried. Any other fault ends the
					// call at once.
					if (!msgId.equalsIgnoreCase("0501") && !msgId.equalsIgnoreCase("0502")) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" time(s).");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						// The last inner attempt throws only during the final outer pass.
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				} catch (Exception e) {
					noReallyAnError = e;
					String errorMsg = e.getMessage();
					errorMsg = (errorMsg==null)?"":errorMsg.toUpperCase();
					// Retried only for a deadlock, a database timeout or an IllegalStateException
					// text. Any other error is thrown at once.
					if( errorMsg.indexOf("DATABASE DEAD LOCK")<0 &&
							errorMsg.indexOf("DATABASE TIMED OUT")<0 && 
							errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" times.");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				}
			}
		}
		return result;
	}
	@Override
	public DFSMConfiguration[] getFSMConfigurations(DFilter filter,
			DReadInfo what) throws AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DFSMConfiguration[] result = null;
		boolean notDone = true;
		Exception noReallyAnError = null;
		
		// Same two-level retry, reading configurations that match the filter.
		for (int j=-1; notDone && j<ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				long randomNumberForSleep = getRandomInteger();
				EventLog.logException(noReallyAnError,
						this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+randomNumberForSleep+"," +ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomNumberForSleep); 
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int delay = 0; notDone && delay < MAX_RETRY; delay++) {
				try {
					// The filter and the read info are both adjusted on every attempt, before the
					// call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(what);
					result = port.getFSMConfigurations(filter,what);
					Object resultNewObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null array, or a null from the client adjustment, gives null. Otherwise
					// the result is cast back to the reply's array class.
					result = (result == null) ? null : (resultNewObj == null?null:result.getClass().cast(resultNewObj));
					notDone = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException fault) {
					AlleviaServerException e = fault.getFaultInfo();
					noReallyAnError = e;
					String msgId = e.getDError().getMessageId();
					msgId = (msgId == null ? "" :msgId);
					// Only the message ids "0501" and "0502" are retried.
					if (!msgId.equalsIgnoreCase("0501") && !msgId.equalsIgnoreCase("0502")) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" time(s).");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						// The last inner attempt throws only in the final outer pass.
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				} catch (Exception e) {
					noReallyAnError = e;
					String errorMsg = e.getMessage();
					errorMsg = (errorMsg==null)?"":errorMsg.toUpperCase();
					// Retried only for a deadlock, a database timeout or an IllegalStateException
					// text.
					if( errorMsg.indexOf("DATABASE DEAD LOCK")<0 &&
							errorMsg.indexOf("DATABASE TIMED OUT")<0 && 
							errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" times.");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				}
			}
		}
		return result;
	}
	@Override
	public DFlexibleStateModel getFlexibleStateModelByKey(long pKey, DReadInfo what)
			throws AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DFlexibleStateModel result = null;
		boolean notDone = true;
		Exception noReallyAnError = null;
		// Same two-level retry, looking the state model up by key. The first pass, with j = -1,
		// has no sleep.
		for (int j=-1; notDone && j<ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				long randomNumberForSleep = getRandomInteger();
				EventLog.logException(noReallyAnError,
						this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+randomNumberForSleep+"," +ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomNumberForSleep); 
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int delay = 0; notDone && delay < MAX_RETRY; delay++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(what);
					result = port.getFlexibleStateModelByKey(pKey,what);
					Object resultNewObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null reply stays null. Otherwise the reply is cast back to its own class.
					result = (result == null) ? null : (resultNewObj == null?null:result.getClass().cast(resultNewObj));
					notDone = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException fault) {
					AlleviaServerException e = fault.getFaultInfo();
					noReallyAnError = e;
					String msgId = e.getDError().getMessageId();
					msgId = (msgId == null ? "" :msgId);
					// Only the message ids "0501" and "0502" are retried.
					if (!msgId.equalsIgnoreCase("0501") && !msgId.equalsIgnoreCase("0502")) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" time(s).");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						// The last inner attempt throws only in the final outer pass.
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				} catch (Exception e) {
					noReallyAnError = e;
					String errorMsg = e.getMessage();
					errorMsg = (errorMsg==null)?"":errorMsg.toUpperCase();
					// Retried only for a deadlock, a database timeout or an IllegalStateException
					// text.
					if( errorMsg.indexOf("DATABASE DEAD LOCK")<0 &&
							errorMsg.indexOf("DATABASE TIMED OUT")<0 && 
							errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
						throw e;
					}
					if (delay < (MAX_RETRY - 1)) {
						EventLog.logException(e,this,
								". Please ignore this error. This transaction is being re-executed "+(delay+1) +" times.");
					} else {
						EventLog.logException(e,this,
								". All retries have failed for this transaction..");
						if( j == ProxyFactoryAbstract.getRedoRetry()-1) {
						throw e;
						}
					}
				}
			}
		}
		return result;
	}
  @Override
  public DFlexibleStateModel getFlexibleStateModelByName(String name, DReadInfo readInfo) throws AlleviaServerException {
    if (!this.loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    DFlexibleStateModel result = null;
    boolean isLoop = true;
    Exception ex = null;
    // Outer redo loop. It starts at -1, so the first pass runs without a sleep and there are
    // getRedoRetry() + 1 passes in total. For example, with a redo retry of 2 there are passes -1,
    // 0 and 1: up to 3 × 4 = 12 port calls and two sleeps. If getRedoRetry() returns 0, only the
    // -1 pass runs. If it is negative, the loop body never runs and null is returned without
    // calling the port.
    for (int ii = -1; isLoop == true && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) {
      // Every pass after the first logs the last failure and then waits a random time. This
      // happens only because the previous pass used up all of its inner attempts on a retryable
      // error.
      if (ii != -1) {
        long timer = ObjectRetrieval2SOAPImpl.getRandomInteger();
        EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (ii + 1) + " times.(" + timer + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(timer);
        } catch (InterruptedException iex) {
          // An interrupt during the wait is only printed, and the next pass still runs.
          iex.printStackTrace();
        }
      }
      // Inner loop. isLoop becomes false only after a successful call, which ends both loops.
      for (int i = 0; isLoop == true && i < ObjectRetrieval2SOAPImpl.MAX_RETRY; i++) {
        try {
          // Remove empty element of array
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          result = port.getFlexibleStateModelByName(name, readInfo);
          Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          // The client-side fix returns an Object, which is cast back to the runtime class of the
          // original result. If either the server result or the fixed object is null, the caller
          // gets null.
          result = (result == null) || (obj == null) ? null : result.getClass().cast(obj);
          isLoop = false;
        } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException serverException) {
          AlleviaServerException err = serverException.getFaultInfo();
          ex = err;
          String errorType = err.getDError().getMessageId();
          // A missing message id is turned into an empty string, which matches neither retryable
          // id, so the fault is rethrown at once.
          if (errorType == null) {
            errorType = "";
          }
          // Only these server message ids are retried
          if (errorType.equalsIgnoreCase("0501") || errorType.equalsIgnoreCase("0502")) {
            // The fault is logged and swallowed on every attempt but the last inner one, so the
            // inner loop tries again immediately.
            if (i < (ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)) {
              EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
            } else {
              EventLog.logException(err, this, ". All retries have failed for this transaction..");
              // On the last inner attempt the fault is thrown only if this is also the last outer
              // pass (ii == getRedoRetry() - 1). Otherwise the inner loop ends and the outer loop
              // sleeps and starts a new round of attempts.
              if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw err;
              }
            }
          } else {
            // Any other server message id is not retried and goes to the caller on the first
            // occurrence.
            throw err;
          }
        } catch (Exception e) {
          ex = e;
          String errorType = e.getMessage();
          if (errorType == null) {
            errorType = "";
          } else {
            // The message is upper-cased so that the substring checks below ignore case. A null
            // message becomes an empty string and is never retried.
            errorType = errorType.toUpperCase();
          }
          // Only deadlocks, timeouts and messages that mention IllegalStateException count as
          // transient. The check is a plain substring match on the message text, not on the
          // exception type.
          if ((errorType.indexOf("DATABASE DEAD LOCK") >= 0) || (errorType.indexOf("DATABASE TIMED OUT") >= 0)
              || (errorType.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            if (i < (ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)) {
              EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
            } else {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              // This uses the same final-pass rule as for server faults. An earlier pass swallows
              // the error and falls through to the sleep and redo.
              if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw e;
              }
            }
          } else {
            // Any other exception is thrown on the first occurrence, with no retry.
            throw e;
          }
        }
      }
    }
    // This is reached only after a success, or when a negative redo count skipped the loops. Every
    // exhausted retry path has already thrown.
    return result;
  }
  @Override
  public DFlexibleStateModel[] getFlexibleStateModels(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
    if (!this.loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    DFlexibleStateModel[] result = null;
    boolean isLoop = true;
    Exception ex = null;
    // This uses the same two-level retry as getFlexibleStateModelByName: getRedoRetry() + 1 passes
    // of up to MAX_RETRY attempts each, sleeping only between passes.
    for (int ii = -1; isLoop == true && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) {
      if (ii != -1) {
        long timer = ObjectRetrieval2SOAPImpl.getRandomInteger();
        EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (ii + 1) + " times.(" + timer + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(timer);
        } catch (InterruptedException iex) {
          iex.printStackTrace();
        }
      }
      for (int i = 0; isLoop == true && i < ObjectRetrieval2SOAPImpl.MAX_RETRY; i++) {
        try {
          // Remove empty element of array
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          result = port.getFlexibleStateModels(filter, readInfo);
          Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          // A null array from the server, or a null fixed object, yields null here rather than an
          // empty array.
          result = (result == null) || (obj == null) ? null : result.getClass().cast(obj);
          isLoop = false;
        } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException serverException) {
          AlleviaServerException err = serverException.getFaultInfo();
          ex = err;
          String errorType = err.getDError().getMessageId();
          if (errorType == null) {
            errorType = "";
          }
          // Only these server message ids are retried
          if (errorType.equalsIgnoreCase("0501") || errorType.equalsIgnoreCase("0502")) {
            if (i < (ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)) {
              EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
            } else {
              EventLog.logException(err, this, ". All retries have failed for this transaction..");
              if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw err;
              }
            }
          } else {
            throw err;
          }
        } catch (Exception e) {
          ex = e;
          String errorType = e.getMessage();
          if (errorType == null) {
            errorType = "";
          } else {
            errorType = errorType.toUpperCase();
          }

          // Transient errors are recognised by upper-cased substrings of the message text.
          if ((errorType.indexOf("DATABASE DEAD LOCK") >= 0) || (errorType.indexOf("DATABASE TIMED OUT") >= 0)
              || (errorType.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            if (i < (ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)) {
              EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
            } else {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              // This throws only on the last inner attempt of the last outer pass. Earlier passes
              // fall through to the sleep and redo.
              if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw e;
              }
            }
          } else {
            throw e;
          }
        }
      }
    }
    return result;
  }
  @Override
  public DGraphInfo[] getGraphInfoForOwner(long ownerId, short ownerType, DReadInfo readInfo) throws AlleviaServerException {
    if (!this.loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    DGraphInfo[] result = null;
    boolean isLoop = true;
    Exception ex = null;
    // This uses the same two-level retry as the methods above. The ownerId and ownerType
    // primitives are sent unchanged on every attempt.
    for (int ii = -1; isLoop == true && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) {
      if (ii != -1) {
        long timer = ObjectRetrieval2SOAPImpl.getRandomInteger();
        EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (ii + 1) + " times.(" + timer + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(timer);
        } catch (InterruptedException iex) {
          iex.printStackTrace();
        }
      }
      for (int i = 0; isLoop == true && i < ObjectRetrieval2SOAPImpl.MAX_RETRY; i++) {
        try {
          // Remove empty element of array
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          result = port.getGraphInfoForOwner(ownerId, ownerType, readInfo);
          Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          // A null array from the server, or a null fixed object, yields null here.
          result = (result == null) || (obj == null) ? null : result.getClass().cast(obj);
          isLoop = false;
        } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException serverException) {
          AlleviaServerException err = serverException.getFaultInfo();
          ex = err;
          String errorType = err.getDError().getMessageId();
          if (errorType == null) {
            errorType = "";
          }
          // Only these server message ids are retried
          if (errorType.equalsIgnoreCase("0501") || errorType.equalsIgnoreCase("0502")) {
            if (i < (ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)) {
              EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
            } else {
              EventLog.logException(err, this, ". All retries have failed for this transaction..");
              // A retryable fault escapes only when both loops are on their final iteration.
              if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw err;
              }
            }
          } else {
            throw err;
          }
        } catch (Exception e) {
          ex = e;
          String errorType = e.getMessage();
          if (errorType == null) {
            errorType = "";
          } else {
            errorType = errorType.toUpperCase();
          }

          if ((errorType.indexOf("DATABASE DEAD LOCK") >= 0) || (errorType.indexOf("DATABASE TIMED OUT") >= 0)
              || (errorType.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            if (i < (ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)) {
              EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
            } else {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              // A retryable exception escapes only when both loops are on their final iteration.
              if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw e;
              }
            }
          } else {
            throw e;
          }
        }
      }
    }
    return result;
  }
  @Override
  public DInventoryBatchRelation[] getInProgressInventoryBatchRelations(long invId, DReadInfo readInfo) throws AlleviaServerException {
    if (!this.loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    DInventoryBatchRelation[] result = null;
    boolean isLoop = true;
    Exception ex = null;
    // This uses the same two-level retry as the methods above, with getRedoRetry() + 1 passes of
    // up to MAX_RETRY attempts each.
    for (int ii = -1; isLoop == true && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) {
      if (ii != -1) {
        long timer = ObjectRetrieval2SOAPImpl.getRandomInteger();
        EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (ii + 1) + " times.(" + timer + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(timer);
        } catch (InterruptedException iex) {
          iex.printStackTrace();
        }
      }
      for (int i = 0; isLoop == true && i < ObjectRetrieval2SOAPImpl.MAX_RETRY; i++) {
        try {
          // Remove empty element of array
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          result = port.getInProgressInventoryBatchRelations(invId, readInfo);
          Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          // A null array from the server, or a null fixed object, yields null here.
          result = (result == null) || (obj == null) ? null : result.getClass().cast(obj);
          isLoop = false;
        } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException serverException) {
          AlleviaServerException err = serverException.getFaultInfo();
          ex = err;
          String errorType = err.getDError().getMessageId();
          if (errorType == null) {
            errorType = "";
          }
          // Only these server message ids are retried
          if (errorType.equalsIgnoreCase("0501") || errorType.equalsIgnoreCase("0502")) {
            if (i < (ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)) {
              EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
            } else {
              EventLog.logException(err, this, ". All retries have failed for this transaction..");
              // A retryable fault escapes only on the final inner attempt of the final outer pass.
              if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw err;
              }
            }
          } else {
            throw err;
          }
        } catch (Exception e) {
          ex = e;
          String errorType = e.getMessage();
          if (errorType == null) {
            errorType = "";
          } else {
            errorType = errorType.toUpperCase();
          }

          if ((errorType.indexOf("DATABASE DEAD LOCK") >= 0) || (errorType.indexOf("DATABASE TIMED OUT") >= 0)
              || (errorType.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            if (i < (ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)) {
              EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
            } else {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              // A retryable exception escapes only on the final inner attempt of the final outer
              // pass.
              if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw e;
              }
            }
          } else {
            throw e;
          }
        }
      }
    }
    return result;
  }
  @Override
  public DInventoryBatch getInventoryBatchByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
    if (!this.loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    DInventoryBatch result = null;
    boolean isLoop = true;
    Exception ex = null;
    // This uses the same two-level retry as the methods above. The key is sent unchanged on every
    // attempt.
    for (int ii = -1; isLoop == true && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) {
      if (ii != -1) {
        long timer = ObjectRetrieval2SOAPImpl.getRandomInteger();
        EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (ii + 1) + " times.(" + timer + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(timer);
        } catch (InterruptedException iex) {
          iex.printStackTrace();
        }
      }
      for (int i = 0; isLoop == true && i < ObjectRetrieval2SOAPImpl.MAX_RETRY; i++) {
        try {
          // Remove empty element of array
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          result = port.getInventoryBatchByKey(key, readInfo);
          Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          // A null result, or a null fixed object, is passed on to the caller as null.
          result = (result == null) || (obj == null) ? null : result.getClass().cast(obj);
          isLoop = false;
        } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException serverException) {
          AlleviaServerException err = serverException.getFaultInfo();
          ex = err;
          String errorType = err.getDError().getMessageId();
          if (errorType == null) {
            errorType = "";
          }
          // Only these server message ids are retried
          if (errorType.equalsIgnoreCase("0501") || errorType.equalsIgnoreCase("0502")) {
            if (i < (ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)) {
              EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
            } else {
              EventLog.logException(err, this, ". All retries have failed for this transaction..");
              // A retryable fault escapes only on the final inner attempt of the final outer pass.
              if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw err;
              }
            }
          } else {
            throw err;
          }
        } catch (Exception e) {
          ex = e;
          String errorType = e.getMessage();
          if (errorType == null) {
            errorType = "";
          } else {
            errorType = errorType.toUpperCase();
          }

          if ((errorType.indexOf("DATABASE DEAD LOCK") >= 0) || (errorType.indexOf("DATABASE TIMED OUT") >= 0)
              || (errorType.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            if (i < (ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)) {
              EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
            } else {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              // A retryable exception escapes only on the final inner attempt of the final outer
              // pass.
              if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw e;
              }
            }
          } else {
            throw e;
          }
        }
      }
    }
    return result;
  }
  @Override
  public DInventoryBatch getInventoryBatchByName(String name, DReadInfo readInfo) throws AlleviaServerException {
    if (!this.loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    DInventoryBatch result = null;
    boolean isLoop = true;
    Exception ex = null;
    // This uses the same two-level retry as the methods above. The name is sent as given on every
    // attempt.
    for (int ii = -1; isLoop == true && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) {
      if (ii != -1) {
        long timer = ObjectRetrieval2SOAPImpl.getRandomInteger();
        EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (ii + 1) + " times.(" + timer + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(timer);
        } catch (InterruptedException iex) {
          iex.printStackTrace();
        }
      }
      for (int i = 0; isLoop == true && i < ObjectRetrieval2SOAPImpl.MAX_RETRY; i++) {
        try {
          // Remove empty element of array
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          result = port.getInventoryBatchByName(name, readInfo);
          Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          // A null result, or a null fixed object, is passed on to the caller as null.
          result = (result == null) || (obj == null) ? null : result.getClass().cast(obj);
          isLoop = false;
        } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException serverException) {
          AlleviaServerException err = serverException.getFaultInfo();
          ex = err;
          String errorType = err.getDError().getMessageId();
          if (errorType == null) {
            errorType = "";
          }
          // Only these server message ids are retried
          if (errorType.equalsIgnoreCase("0501") || errorType.equalsIgnoreCase("0502")) {
            if (i < (ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)) {
              EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
            } else {
              EventLog.logException(err, this, ". All retries have failed for this transaction..");
              // A retryable fault escapes only on the final inner attempt of the final outer pass.
              if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw err;
              }
            }
          } else {
            throw err;
          }
        } catch (Exception e) {
          ex = e;
          String errorType = e.getMessage();
          if (errorType == null) {
            errorType = "";
          } else {
            errorType = errorType.toUpperCase();
          }

          if ((errorType.indexOf("DATABASE DEAD LOCK") >= 0) || (errorType.indexOf("DATABASE TIMED OUT") >= 0)
              || (errorType.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            if (i < (ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)) {
              EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
            } else {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              // A retryable exception escapes only on the final inner attempt of the final outer
              // pass.
              if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw e;
              }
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
     * @see com.allevia.plantops.common.services.ObjectRetrieval2#getInventoryBatches(DFilter, DReadInfo)
     */
    public DInventoryBatch[] getInventoryBatches(DFilter filter, DReadInfo info)
    throws AlleviaServerException {
        // A RuntimeException is used here, so callers see it outside the declared
        // AlleviaServerException.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean shouldRetry = true;
        DInventoryBatch[] result = null;
        Exception ex = null;
        // The outer loop makes getRedoRetry()+1 rounds of up to MAX_RETRY attempts each, stopping
        // as soon as shouldRetry is cleared. With a redo retry of 2 that is 3 rounds of 4, so at
        // most 12 calls to the port. With a redo retry of 0 there is one round, and the last
        // failure is thrown straight away. With a negative value the port is never called and null
        // is returned.
        for(int redoCount = -1; shouldRetry && redoCount < ProxyFactoryAbstract.getRedoRetry(); redoCount++) {
            // The first round, at -1, starts at once. Later rounds log the last failure and then
            // sleep for a random delay.
            if(redoCount!= -1) {
                long delay = getRandomInteger();
                // ex still holds the exception from the last attempt of the previous round, so the
                // log shows why this round is being run again.
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoCount+1) + " times.(" + delay +"," +  ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // If the thread is interrupted, the exception is printed and the retry goes
                    // ahead without the rest of the delay.
                    Thread.sleep(delay);
                } catch(InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            // The inner loop retries right away, without any delay, while the error stays
            // retryable.
            for (int replyCount = 0; shouldRetry && replyCount < MAX_RETRY; replyCount++) {
                try {
                    // The request objects are adjusted on every attempt, not once, so each retry
                    // sends them in the same prepared form.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    result = port.getInventoryBatches(filter, info);
                    // The reply is converted back for client use before it is returned.
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result) ;
                    // Casting through the runtime class of the raw reply keeps the element type
                    // the server sent. If either the reply or the converted value is null, the
                    // result is null.
                    result = result != null && temp != null ? (com.allevia.plantops.common.dataobjects.DInventoryBatch[]) ((Class) result.getClass()).cast(temp) : null;

                    // Clearing this ends both loops, so the first successful reply is returned.
                    shouldRetry=false;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ds) {
                    // The common exception carried in the SOAP fault is what gets logged, kept in
                    // ex and rethrown.
                    AlleviaServerException ex2 = ds.getFaultInfo();
                    ex = ex2;
                    String code = ex2.getDError().getMessageId();
                    // A missing message id is treated as empty, so it counts as not retryable and
                    // is thrown at once.
                    code = code == null? "" : code;
                    // Only message ids 0501 and 0502, compared without regard to case, are
                    // retried. Any other server error ends the call on its first occurrence.
                    if(code.equalsIgnoreCase("0501")||code.equalsIgnoreCase("0502")) {
                        // Attempts 0 to MAX_RETRY-2 just log and loop again.
                        if(replyCount<MAX_RETRY-1) {
                            EventLog.logException(ex2, this, ". Please ignore this error. This transaction is being re-executed " + (replyCount+1) + " time(s).");
                        } else {
                            EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
                            // When a round is used up, the error is thrown only in the final redo
                            // round. In earlier rounds the inner loop ends and the outer loop
                            // sleeps and starts a new round.
                            if (redoCount == ProxyFactoryAbstract.getRedoRetry()-1) throw ex2;
                        }
                    } else {
                        throw ex2;
                    }

                } catch (Exception e) {
                    // Transport and runtime failures are kept in ex so that the next redo round
                    // can log them.
                    ex = e;
                    String message = e.getMessage();
                    // The message is upper-cased so the substring checks below match whatever case
                    // the message uses. A null message becomes empty and so is never retried.
                    message = message == null ?  "" : message.toUpperCase();
                    // Only deadlock, timeout and IllegalStateException text marks a failure as
                    // transient. Anything else is rethrown unchanged at once.
                    if (message.indexOf("DATABASE DEAD LOCK") < 0 && message.indexOf("DATABASE TIMED OUT") < 0 &&  message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
                        throw e;
                    } else {
                        if(replyCount<MAX_RETRY-1) {
                            EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed " + (replyCount+1) + " times.");
                        } else {
                            EventLog.logException(e, this,". All retries have failed for this transaction..");
                            // This follows the same rule as the server-fault branch: the error is
                            // thrown only after the last attempt of the last redo round.
                            if (redoCount == ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                    }
                }
            }
        }

        // Returns null if the server replied with null or if no attempt was made.
        return result;
    }
    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval2#getInventoryContainerHistories(com.allevia.plantops.common.dataobjects.DFilter, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    public DInventoryContainerHistory[] getInventoryContainerHistories(
        DFilter filter, DReadInfo readInfo)
    throws AlleviaServerException {
        // This method follows the same login check and two-level retry as getInventoryBatches.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean shouldRetry = true;
        DInventoryContainerHistory[] result = null;
        Exception ex = null;
       // This gives getRedoRetry()+1 rounds of up to MAX_RETRY attempts. A negative redo retry
       // skips the call and returns null.
       for(int redoCount = -1; shouldRetry && redoCount < ProxyFactoryAbstract.getRedoRetry(); redoCount++) {
            if(redoCount!= -1) {
                long delay = getRandomInteger();
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoCount+1) + " times.(" + delay +"," +  ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(delay);
                } catch(InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            for (int replyCount = 0; shouldRetry && replyCount < MAX_RETRY; replyCount++) {
                try {
                    // Both the filter and the read info are prepared again on every attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    result = port.getInventoryContainerHistories(filter, readInfo);
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result) ;
                    // The runtime array type of the reply is kept. The result is null when the
                    // reply or the converted value is null.
                    result = result != null && temp != null ? (com.allevia.plantops.common.dataobjects.DInventoryContainerHistory[]) ((Class) result.getClass()).cast(temp) : null;
                    shouldRetry=false;

                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ds) {
                    AlleviaServerException ex2 = ds.getFaultInfo();
                    ex = ex2;
                    String code = ex2.getDError().getMessageId();
                    code = code == null? "" : code;
                    // Only message ids 0501 and 0502 are retried. A null id is treated as empty
                    // and thrown at once.
                    if(code.equalsIgnoreCase("0501")||code.equalsIgnoreCase("0502")) {
                       if(replyCount<MAX_RETRY-1) {
                            EventLog.logException(ex2, this,". Please ignore this error. This transaction is being re-executed " + (replyCount+1) + " time(s).");
                        } else {
                            EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
                            // Thrown only once the final redo round is used up. Otherwise the next
                            // round starts after a random delay.
                            if (redoCount == ProxyFactoryAbstract.getRedoRetry()-1) throw ex2;
                        }
                    } else {
                        throw ex2;
                    }
                } catch (Exception e) {
                    ex = e;
                    String message = e.getMessage();
                    message = message == null ?  "" : message.toUpperCase();
                    // Only deadlock, timeout or IllegalStateException text, checked in upper case,
                    // is retried.
                    if (message.indexOf("DATABASE DEAD LOCK") < 0 && message.indexOf("DATABASE TIMED OUT") < 0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
                        throw e;
                    } else {
                        if(replyCount<MAX_RETRY-1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (replyCount+1) + " times.");
                        } else {
                            EventLog.logException(e, this,". All retries have failed for this transaction..");
                            // Same as above: the error is thrown only on the last attempt of the
                            // last redo round.
                            if (redoCount == ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                    }
                }
            }
        }

        return result;
    }
    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval2#getLDTagSetDefinitionByKey(long, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    public DLDTagSetDefinition getLDTagSetDefinitionByKey(long key,
        DReadInfo readInfo)
    throws AlleviaServerException {
        // This method uses the same login check and retry scheme as the other methods in this
        // class.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean shouldRetry = true;
        DLDTagSetDefinition result = null;
        Exception ex = null;
        // This gives getRedoRetry()+1 rounds of up to MAX_RETRY attempts.
        for(int redoCount = -1; shouldRetry && redoCount < ProxyFactoryAbstract.getRedoRetry(); redoCount++) {
            if(redoCount!= -1) {
                long delay = getRandomInteger();
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoCount+1) + " times.(" + delay +"," +  ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(delay);
                } catch(InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            for (int replyCount = 0; shouldRetry && replyCount < MAX_RETRY; replyCount++) {
                try {
                    // Only the read info is prepared, because the key is a primitive.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    result = port.getLDTagSetDefinitionByKey(key, readInfo);
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result) ;
                    // The result is null when the server returns no definition for the key.
                    result = result != null && temp != null ? (com.allevia.plantops.common.dataobjects.DLDTagSetDefinition) ((Class) result.getClass()).cast(temp) : null;
                    shouldRetry=false;

                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ds) {
                    AlleviaServerException ex2 = ds.getFaultInfo();
                    ex = ex2;
                    String code = ex2.getDError().getMessageId();
                    code = code == null? "" : code;
                    // Only message ids 0501 and 0502 are retried. Other server errors are thrown
                    // on their first occurrence.
                    if(code.equalsIgnoreCase("0501")||code.equalsIgnoreCase("0502")) {
                        if(replyCount<MAX_RETRY-1) {
                            EventLog.logException(ex2, this,". Please ignore this error. This transaction is being re-executed " + (replyCount+1) + " time(s).");
                        } else {
                            EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
                            // Thrown only after the last attempt of the final redo round.
                            if (redoCount == ProxyFactoryAbstract.getRedoRetry()-1) throw ex2;
                        }
                    } else {
                        throw ex2;
                    }
                } catch (Exception e) {
                    ex = e;
                    String message = e.getMessage();
                    message = message == null ?  "" : message.toUpperCase();
                    // Only deadlock, timeout or IllegalStateException text, checked in upper case,
                    // is retried.
                    if (message.indexOf("DATABASE DEAD LOCK") < 0 && message.indexOf("DATABASE TIMED OUT") < 0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
                        throw e;
                    } else {
                        if(replyCount<MAX_RETRY-1) {
                            EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed " + (replyCount+1) + " times.");
                        } else {
                            EventLog.logException(e, this,". All retries have failed for this transaction..");
                            if (redoCount == ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                    }
                }
            }
        }
        return result;
    }
    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval2#getLDTagSetDefinitionByName(java.lang.String, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    public DLDTagSetDefinition getLDTagSetDefinitionByName(
        String ldTagSetDefName, DReadInfo readInfo)
    throws AlleviaServerException {
        // This method uses the same login check and retry scheme as the other methods in this
        // class.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean shouldRetry = true;
        DLDTagSetDefinition result = null;
        Exception ex = null;
        // This gives getRedoRetry()+1 rounds of up to MAX_RETRY attempts.
        for(int redoCount = -1; shouldRetry && redoCount < ProxyFactoryAbstract.getRedoRetry(); redoCount++) {
          if(redoCount!= -1) {
                long delay = getRandomInteger();
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoCount+1) + " times.(" + delay +"," +  ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(delay);
                } catch(InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            for (int replyCount = 0; shouldRetry && replyCount < MAX_RETRY; replyCount++) {
                try {
                    // The name string is passed through as it is. Only the read info is prepared.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    result = port.getLDTagSetDefinitionByName(ldTagSetDefName, readInfo);
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result) ;
                    // The result is null when the server returns no definition for the name.
                    result = result != null && temp != null ? (com.allevia.plantops.common.dataobjects.DLDTagSetDefinition) ((Class) result.getClass()).cast(temp) : null;
                    shouldRetry=false;

                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ds) {
                    AlleviaServerException ex2 = ds.getFaultInfo();
                    ex = ex2;
                    String code = ex2.getDError().getMessageId();
                    code = code == null? "" : code;
                    // Only message ids 0501 and 0502 are retried.
                    if(code.equalsIgnoreCase("0501")||code.equalsIgnoreCase("0502")) {
                        if(replyCount<MAX_RETRY-1) {
                            EventLog.logException(ex2, this,". Please ignore this error. This transaction is being re-executed " + (replyCount+1) + " time(s).");
                        } else {
                            EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
                            // Thrown only after the last attempt of the final redo round.
                            if (redoCount == ProxyFactoryAbstract.getRedoRetry()-1) throw ex2;
                        }
                    } else {
                        throw ex2;
                    }
                } catch (Exception e) {
                    ex = e;
                    String message = e.getMessage();
                    message = message == null ?  "" : message.toUpperCase();
                    // Only deadlock, timeout or IllegalStateException text is retried.
                    if (message.indexOf("DATABASE DEAD LOCK") < 0 && message.indexOf("DATABASE TIMED OUT") < 0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
                        throw e;
                    } else {
                        if(replyCount<MAX_RETRY-1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (replyCount+1) + " times.");
                        } else {
                            EventLog.logException(e, this,". All retries have failed for this transaction..");
                            if (redoCount == ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                    }
                }
            }
        }
        return result;
    }
    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval2#getLDTagSetDefinitions(com.allevia.plantops.common.dataobjects.DFilter, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    public DLDTagSetDefinition[] getLDTagSetDefinitions(DFilter filter,
        DReadInfo readInfo)
    throws AlleviaServerException {
        // This method uses the same login check and retry scheme as the other methods in this
        // class.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean shouldRetry = true;
        DLDTagSetDefinition[] result = null;
        Exception ex = null;
        // This gives getRedoRetry()+1 rounds of up to MAX_RETRY attempts.
        for(int redoCount = -1; shouldRetry && redoCount < ProxyFactoryAbstract.getRedoRetry(); redoCount++) {
          if(redoCount!= -1) {
                long delay = getRandomInteger();
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoCount+1) + " times.(" + delay +"," +  ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(delay);
                } catch(InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            for (int replyCount = 0; shouldRetry && replyCount < MAX_RETRY; replyCount++) {
                try {
                    // Both the filter and the read info are prepared again on every attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    result = port.getLDTagSetDefinitions(filter, readInfo);
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result) ;
                    // The runtime array type of the reply is kept. The result is null when the
                    // reply or the converted value is null.
                    result = result != null && temp != null ? (com.allevia.plantops.common.dataobjects.DLDTagSetDefinition[]) ((Class) result.getClass()).cast(temp) : null;
                    shouldRetry=false;

                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ds) {
                    AlleviaServerException ex2 = ds.getFaultInfo();
                    ex = ex2;
                    String code = ex2.getDError().getMessageId();
                    code = code == null? "" : code;
                    // Only message ids 0501 and 0502 are retried.
                    if(code.equalsIgnoreCase("0501")||code.equalsIgnoreCase("0502")) {
                        if(replyCount<MAX_RETRY-1) {
                            EventLog.logException(ex2, this, ". Please ignore this error. This transaction is being re-executed " + (replyCount+1) + " time(s).");
                        } else {
                            EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
                            // Thrown only after the last attempt of the final redo round.
                            if (redoCount == ProxyFactoryAbstract.getRedoRetry()-1) throw ex2;
                        }
                    } else {
                        throw ex2;
                    }
                } catch (Exception e) {
                    ex = e;
                    String message = e.getMessage();
                    message = message == null ?  "" : message.toUpperCase();
                    // Only deadlock, timeout or IllegalStateException text is retried.
                    if (message.indexOf("DATABASE DEAD LOCK") < 0 && message.indexOf("DATABASE TIMED OUT") < 0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
                        throw e;
                    } else {
                        if(replyCount<MAX_RETRY-1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (replyCount+1) + " times.");
                        } else {
                            EventLog.logException(e, this,". All retries have failed for this transaction..");
                            if (redoCount == ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                    }
                }
            }
        }
        return result;
    }
    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval2#getLDTemplateByKey(long, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    public DLDTemplate getLDTemplateByKey(long key, DReadInfo readInfo)
    throws AlleviaServerException {
        // This method uses the same login check and retry scheme as the other methods in this
        // class.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean shouldRetry = true;
        DLDTemplate result = null;
        Exception ex = null;
        // This gives getRedoRetry()+1 rounds of up to MAX_RETRY attempts.
        for(int redoCount = -1; shouldRetry && redoCount < ProxyFactoryAbstract.getRedoRetry(); redoCount++) {
          if(redoCount!= -1) {
                long delay = getRandomInteger();
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoCount+1) + " times.(" + delay +"," +  ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(delay);
                } catch(InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            for (int replyCount = 0; shouldRetry && replyCount < MAX_RETRY; replyCount++) {
                try {
                    // Only the read info is prepared, because the key is a primitive.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    result = port.getLDTemplateByKey(key, readInfo);
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result) ;
                    // The result is null when the server returns no template for the key.
                    result = result != null && temp != null ? (com.allevia.plantops.common.dataobjects.DLDTemplate) ((Class) result.getClass()).cast(temp) : null;
                    shouldRetry=false;

                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ds) {
                    AlleviaServerException ex2 = ds.getFaultInfo();
                    ex = ex2;
                    String code = ex2.getDError().getMessageId();
                    code = code == null? "" : code;
                    // Only message ids 0501 and 0502 are retried.
                    if(code.equalsIgnoreCase("0501")||code.equalsIgnoreCase("0502")) {
                        if(replyCount<MAX_RETRY-1) {
                            EventLog.logException(ex2, this,". Please ignore this error. This transaction is being re-executed " + (replyCount+1) + " time(s).");
                        } else {
                            EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
                            // Thrown only after the last attempt of the final redo round.
                            if (redoCount == ProxyFactoryAbstract.getRedoRetry()-1) throw ex2;
                        }
                    } else {
                        throw ex2;
                    }
                } catch (Exception e) {
                    ex = e;
                    String message = e.getMessage();
                    message = message == null ?  "" : message.toUpperCase();
                    // Only deadlock, timeout or IllegalStateException text is retried.
                    if (message.indexOf("DATABASE DEAD LOCK") < 0 && message.indexOf("DATABASE TIMED OUT") < 0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
                        throw e;
                    } else {
                        if(replyCount<MAX_RETRY-1) {
                            EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed " + (replyCount+1) + " times.");
                        } else {
                            EventLog.logException(e, this,". All retries have failed for this transaction..");
                            if (redoCount == ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                    }
                }
            }
        }
        return result;
    }
	@Override
	public com.allevia.plantops.common.dataobjects.DLDTemplate getLDTemplateByName(java.lang.String name,com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// Every lookup needs loggedIn to be set first. It fails with an unchecked exception before
		// any remote call or retry.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		
		boolean redoRetry=true;
		com.allevia.plantops.common.dataobjects.DLDTemplate result=null;
		Exception rExcep=null;
		String exError="";
		// The first pass runs with rrCount at -1 and no delay; redo rounds follow as rrCount 0 to
		// getRedoRetry()-1. With getRedoRetry() of 2 there are three rounds of MAX_RETRY calls, so
		// up to 12 calls.
		for (int rrCount=-1;(redoRetry)&&(rrCount<ProxyFactoryAbstract.getRedoRetry());rrCount++){
			if (rrCount!=-1){
				// Only redo rounds sleep, for a random delay. rExcep holds the last failure of the
				// previous round, so the log line names what caused this redo.
				long randomInteger = getRandomInteger();
				EventLog.logException(rExcep,this," Please ignore this error. This transaction is redo retry "+(rrCount+1)+" times.("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// An interrupt here is logged and the retry goes on. Thread.sleep clears the
					// interrupt status when it throws, so callers will not see it afterwards.
					Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Both loops test redoRetry, so the break on success also ends the outer loop.
			for (int count=0;(redoRetry)&&(count<MAX_RETRY);count++){
				try {

					// Array attributes of the request are adjusted before every attempt, including
					// retries. The result is adjusted afterwards, before it is returned.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getLDTemplateByName(name,info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null result, or a null from the client fix, yields null. The cast keeps
					// the runtime class of the server result; a mismatch throws inside the try and
					// is handled by the generic catch.
					result = result != null && fixed != null ? (com.allevia.plantops.common.dataobjects.DLDTemplate)result.getClass().cast(fixed) : null;
					redoRetry=false;	
					break;	
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					rExcep = faultInfo;
					// A null message id becomes "", which is never retried and is rethrown at
					// once.
					exError=faultInfo.getDError().getMessageId();
					if (exError==null) exError="";
					if ((exError.equalsIgnoreCase("0501"))||(exError.equalsIgnoreCase("0502"))){
						if (count<MAX_RETRY-1)
							EventLog.logException(rExcep,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						else{
							EventLog.logException(rExcep,this,". All retries have failed for this transaction..");
							// Running out of attempts only throws in the last redo round. In
							// earlier rounds, including the first pass, the loop falls through to
							// the next delayed round. With getRedoRetry() of 0 the first pass is
							// the last round, so it throws there.
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw faultInfo;
						}
					}else 
						throw faultInfo;
				} catch (Exception e) {
					rExcep = e;
					exError=e.getMessage();
					if (exError==null) exError="";
					// Upper-casing makes the substring checks below case-insensitive. An exception
					// without a message never matches and is rethrown.
					exError=exError.toUpperCase();
					if ((exError.indexOf("DATABASE DEAD LOCK")>=0)||(exError.indexOf("DATABASE TIMED OUT")>=0)||(exError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0)){
						if (count<MAX_RETRY-1)
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						else{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							// As for server faults, a retryable exception is only rethrown once
							// the final redo round is used up.
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					} else{
						throw e;
					}
				}
			}	
		}
		return result;
	}
	/**
	 * Same retry scheme as getLDTemplateByName. Here both filter and info are prepared for the
	 * server on each attempt.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DLDTemplate[] getLDTemplates(com.allevia.plantops.common.dataobjects.DFilter filter,com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		
		boolean redoRetry=true;
		com.allevia.plantops.common.dataobjects.DLDTemplate[] result=null;
		Exception rExcep=null;
		String exError="";
		// rrCount -1 is the undelayed first pass; later rounds sleep a random time first. There
		// are up to (getRedoRetry()+1)*MAX_RETRY calls in all.
		for (int rrCount=-1;(redoRetry)&&(rrCount<ProxyFactoryAbstract.getRedoRetry());rrCount++){
			if (rrCount!=-1){
				long randomInteger = getRandomInteger();
				EventLog.logException(rExcep,this," Please ignore this error. This transaction is redo retry "+(rrCount+1)+" times.("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int count=0;(redoRetry)&&(count<MAX_RETRY);count++){
				try {

					// The filter is prepared before info, and both before the port call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getLDTemplates(filter,info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null array or a null from the client fix returns null, not an empty array.
					result = result != null && fixed != null ? (com.allevia.plantops.common.dataobjects.DLDTemplate[])result.getClass().cast(fixed) : null;
					redoRetry=false;	
					break;	
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					rExcep = faultInfo;
					exError=faultInfo.getDError().getMessageId();
					if (exError==null) exError="";
					if ((exError.equalsIgnoreCase("0501"))||(exError.equalsIgnoreCase("0502"))){
						if (count<MAX_RETRY-1)
							EventLog.logException(rExcep,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						else{
							EventLog.logException(rExcep,this,". All retries have failed for this transaction..");
							// Only the last redo round rethrows after the final attempt; earlier
							// rounds move on to the next delayed round.
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw faultInfo;
						}
					}else 
						throw faultInfo;
				} catch (Exception e) {
					rExcep = e;
					exError=e.getMessage();
					if (exError==null) exError="";
					exError=exError.toUpperCase();
					// Matched on the upper-cased message text, so a null message is never retried.
					if ((exError.indexOf("DATABASE DEAD LOCK")>=0)||(exError.indexOf("DATABASE TIMED OUT")>=0)||(exError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0)){
						if (count<MAX_RETRY-1)
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						else{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					} else{
						throw e;
					}
				}
			}	
		}
		return result;
	}
	/**
	 * Same retry scheme as getLDTemplateByName, keyed by primary key.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DLabel getLabelByKey(long primaryKey,com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		
		boolean redoRetry=true;
		com.allevia.plantops.common.dataobjects.DLabel result=null;
		Exception rExcep=null;
		String exError="";
		// rrCount -1 is the undelayed first pass; up to (getRedoRetry()+1)*MAX_RETRY calls in all.
		for (int rrCount=-1;(redoRetry)&&(rrCount<ProxyFactoryAbstract.getRedoRetry());rrCount++){
			if (rrCount!=-1){
				long randomInteger = getRandomInteger();
				EventLog.logException(rExcep,this," Please ignore this error. This transaction is redo retry "+(rrCount+1)+" times.("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int count=0;(redoRetry)&&(count<MAX_RETRY);count++){
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getLabelByKey(primaryKey,info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null label, or a null from the client fix, returns null.
					result = result != null && fixed != null ? (com.allevia.plantops.common.dataobjects.DLabel)result.getClass().cast(fixed) : null;
					redoRetry=false;	
					break;	
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					rExcep = faultInfo;
					exError=faultInfo.getDError().getMessageId();
					if (exError==null) exError="";
					if ((exError.equalsIgnoreCase("0501"))||(exError.equalsIgnoreCase("0502"))){
						if (count<MAX_RETRY-1)
							EventLog.logException(rExcep,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						else{
							EventLog.logException(rExcep,this,". All retries have failed for this transaction..");
							// Exhausting attempts throws only in the last redo round.
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw faultInfo;
						}
					}else 
						throw faultInfo;
				} catch (Exception e) {
					rExcep = e;
					exError=e.getMessage();
					if (exError==null) exError="";
					exError=exError.toUpperCase();
					if ((exError.indexOf("DATABASE DEAD LOCK")>=0)||(exError.indexOf("DATABASE TIMED OUT")>=0)||(exError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0)){
						if (count<MAX_RETRY-1)
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						else{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					} else{
						throw e;
					}
				}
			}	
		}
		return result;
	}
	/**
	 * Same retry scheme as getLDTemplates; filter and info are both prepared for the server on
	 * each attempt.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DLabelDataDefinition[] getLabelDataDefinition(com.allevia.plantops.common.dataobjects.DFilter filter,com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		
		boolean redoRetry=true;
		com.allevia.plantops.common.dataobjects.DLabelDataDefinition[] result=null;
		Exception rExcep=null;
		String exError="";
		// rrCount -1 is the undelayed first pass; up to (getRedoRetry()+1)*MAX_RETRY calls in all.
		for (int rrCount=-1;(redoRetry)&&(rrCount<ProxyFactoryAbstract.getRedoRetry());rrCount++){
			if (rrCount!=-1){
				long randomInteger = getRandomInteger();
				EventLog.logException(rExcep,this," Please ignore this error. This transaction is redo retry "+(rrCount+1)+" times.("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int count=0;(redoRetry)&&(count<MAX_RETRY);count++){
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getLabelDataDefinition(filter,info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null array or a null from the client fix returns null.
					result = result != null && fixed != null ? (com.allevia.plantops.common.dataobjects.DLabelDataDefinition[])result.getClass().cast(fixed) : null;
					redoRetry=false;	
					break;	
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					rExcep = faultInfo;
					exError=faultInfo.getDError().getMessageId();
					if (exError==null) exError="";
					if ((exError.equalsIgnoreCase("0501"))||(exError.equalsIgnoreCase("0502"))){
						if (count<MAX_RETRY-1)
							EventLog.logException(rExcep,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						else{
							EventLog.logException(rExcep,this,". All retries have failed for this transaction..");
							// Exhausting attempts throws only in the last redo round.
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw faultInfo;
						}
					}else 
						throw faultInfo;
				} catch (Exception e) {
					rExcep = e;
					exError=e.getMessage();
					if (exError==null) exError="";
					exError=exError.toUpperCase();
					if ((exError.indexOf("DATABASE DEAD LOCK")>=0)||(exError.indexOf("DATABASE TIMED OUT")>=0)||(exError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0)){
						if (count<MAX_RETRY-1)
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						else{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					} else{
						throw e;
					}
				}
			}	
		}
		return result;
	}
	/**
	 * Same retry scheme as getLDTemplateByName, keyed by primary key.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DLabelDataDefinition getLabelDataDefinitionByKey(long primaryKey,com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		
		boolean redoRetry=true;
		com.allevia.plantops.common.dataobjects.DLabelDataDefinition result=null;
		Exception rExcep=null;
		String exError="";
		// rrCount -1 is the undelayed first pass; up to (getRedoRetry()+1)*MAX_RETRY calls in all.
		for (int rrCount=-1;(redoRetry)&&(rrCount<ProxyFactoryAbstract.getRedoRetry());rrCount++){
			if (rrCount!=-1){
				long randomInteger = getRandomInteger();
				EventLog.logException(rExcep,this," Please ignore this error. This transaction is redo retry "+(rrCount+1)+" times.("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int count=0;(redoRetry)&&(count<MAX_RETRY);count++){
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getLabelDataDefinitionByKey(primaryKey,info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null definition, or a null from the client fix, returns null.
					result = result != null && fixed != null ? (com.allevia.plantops.common.dataobjects.DLabelDataDefinition)result.getClass().cast(fixed) : null;
					redoRetry=false;	
					break;	
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					rExcep = faultInfo;
					exError=faultInfo.getDError().getMessageId();
					if (exError==null) exError="";
					if ((exError.equalsIgnoreCase("0501"))||(exError.equalsIgnoreCase("0502"))){
						if (count<MAX_RETRY-1)
							EventLog.logException(rExcep,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						else{
							EventLog.logException(rExcep,this,". All retries have failed for this transaction..");
							// Exhausting attempts throws only in the last redo round.
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw faultInfo;
						}
					}else 
						throw faultInfo;
				} catch (Exception e) {
					rExcep = e;
					exError=e.getMessage();
					if (exError==null) exError="";
					exError=exError.toUpperCase();
					if ((exError.indexOf("DATABASE DEAD LOCK")>=0)||(exError.indexOf("DATABASE TIMED OUT")>=0)||(exError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0)){
						if (count<MAX_RETRY-1)
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						else{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					} else{
						throw e;
					}
				}
			}	
		}
		return result;
	}
	/**
	 * Same retry scheme as getLDTemplateByName, looked up by name.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DLabelDataDefinition getLabelDataDefinitionByName(java.lang.String name,com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		
		boolean redoRetry=true;
		com.allevia.plantops.common.dataobjects.DLabelDataDefinition result=null;
		Exception rExcep=null;
		String exError="";
		// rrCount -1 is the undelayed first pass; up to (getRedoRetry()+1)*MAX_RETRY calls in all.
		for (int rrCount=-1;(redoRetry)&&(rrCount<ProxyFactoryAbstract.getRedoRetry());rrCount++){
			if (rrCount!=-1){
				long randomInteger = getRandomInteger();
				EventLog.logException(rExcep,this," Please ignore this error. This transaction is redo retry "+(rrCount+1)+" times.("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(randomInteger);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int count=0;(redoRetry)&&(count<MAX_RETRY);count++){
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getLabelDataDefinitionByName(name,info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null definition, or a null from the client fix, returns null.
					result = result != null && fixed != null ? (com.allevia.plantops.common.dataobjects.DLabelDataDefinition)result.getClass().cast(fixed) : null;
					redoRetry=false;	
					break;	
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					rExcep = faultInfo;
					exError=faultInfo.getDError().getMessageId();
					if (exError==null) exError="";
					if ((exError.equalsIgnoreCase("0501"))||(exError.equalsIgnoreCase("0502"))){
						if (count<MAX_RETRY-1)
							EventLog.logException(rExcep,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						else{
							EventLog.logException(rExcep,this,". All retries have failed for this transaction..");
							// Exhausting attempts throws only in the last redo round.
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw faultInfo;
						}
					}else 
						throw faultInfo;
				} catch (Exception e) {
					rExcep = e;
					exError=e.getMessage();
					if (exError==null) exError="";
					exError=exError.toUpperCase();
					// Matched on the upper-cased message text, so a null message is never retried.
					if ((exError.indexOf("DATABASE DEAD LOCK")>=0)||(exError.indexOf("DATABASE TIMED OUT")>=0)||(exError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0)){
						if (count<MAX_RETRY-1)
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						else{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (rrCount==ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					} else{
						throw e;
					}
				}
			}	
		}
		return result;
	}
	/**
	 * Fetches one label design through the port, using the shared retry scheme described at the
	 * class.
	 */
	@Override
	public DLabelDesign getLabelDesign(String arg0, String arg1, DReadInfo arg2)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DLabelDesign retVal = null;
		boolean success = false;
		Exception exception = null;
		// The loop starts at -1, so the first pass is the plain attempt and never sleeps. If
		// getRedoRetry() is 2, the passes are i = -1, 0 and 1, allowing up to 3 × 4 = 12 port
		// calls. If getRedoRetry() is 0, only the -1 pass runs, and the final-throw checks compare
		// i with -1.
		for (int i = -1; !success
				&& i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			// Only redo passes wait and log. The log entry carries the last failure kept in
			// exception.
			if (i != -1) {
				long randomtime = getRandomInteger();
				EventLog.logException(exception, this,
						" Please ignore this error. This transaction is redo retry "
								+ (i + 1) + " times.(" + randomtime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// The random delay spreads out redo passes that start at the same moment. If
					// the sleep is interrupted, the trace is printed and the pass continues at
					// once.
					Thread.sleep(randomtime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			// Stops early on success, and a rethrow also leaves both loops. A retryable failure on
			// the last inner attempt ends the pass, and the outer loop starts the next one.
			for (int j = 0; !success && j < MAX_RETRY; j++) {
				try {
					// The argument is adjusted before every attempt, not once, so each retry sends
					// it in server form.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					retVal = port.getLabelDesign(arg0, arg1, arg2);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// The client fix may return a different object, which is cast back to the
					// method's return type. A null from either the port or the fix makes the
					// result null while still counting as success.
					retVal = (retVal != null && ret!=null?retVal.getClass().cast(ret):null);
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					// The SOAP fault wraps the checked exception declared by this interface.
					// Callers receive the unwrapped one.
					AlleviaServerException ex = e.getFaultInfo();
					exception = ex;
					String errorCode = ex.getDError().getMessageId();
					// A missing message id becomes "" so the comparison below cannot fail on null.
					// It is then treated as non-retryable.
					if (errorCode == null)
						errorCode = "";

					// Only message ids 0501 and 0502 (case ignored) are retried. Any other server
					// fault is rethrown on the first occurrence, with no further attempts.
					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " time(s).");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							// The fault is thrown only when both the inner and the outer budgets
							// are used up. Otherwise the next redo pass begins.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else {
						throw ex;
					}
				} catch (Exception ex) {
					exception = ex;
					String errorString = ex.getMessage();
					// A null message becomes "" and is then rethrown as non-retryable.
					// Upper-casing makes the substring tests below case-insensitive.
					if (errorString == null)
						errorString = "";
					else
						errorString = errorString.toUpperCase();

					// Non-fault exceptions are retried only when the message mentions a database
					// deadlock, a database timeout or an IllegalStateException. Everything else
					// propagates right away.
					if ((errorString.indexOf("DATABASE DEAD LOCK") < 0)
							&& (errorString.indexOf("DATABASE TIMED OUT") < 0)
							&& (errorString
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw ex;
					} else {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " times.");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							// Same exhaustion rule as for server faults: rethrown only on the last
							// inner attempt of the last redo pass.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					}
				}
			}
		}
		// Holds the value from the successful attempt. This can be null.
		return retVal;
	}
	/**
	 * Fetches one label design by key, with the same retry scheme. Only the read info needs
	 * fixing; the long key is sent unchanged.
	 */
	@Override
	public DLabelDesign getLabelDesignByKey(long arg0, DReadInfo arg1)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DLabelDesign retVal = null;
		boolean success = false;
		Exception exception = null;
		// Gives getRedoRetry() + 1 passes, the first with no delay. The sleep and log below happen
		// only from the second pass on.
		for (int i = -1; !success
				&& i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long randomtime = getRandomInteger();
				EventLog.logException(exception, this,
						" Please ignore this error. This transaction is redo retry "
								+ (i + 1) + " times.(" + randomtime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomtime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int j = 0; !success && j < MAX_RETRY; j++) {
				try {
					// Fixed again before every attempt, so each retry sends it in server form.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					retVal = port.getLabelDesignByKey(arg0, arg1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// A null from the port or from the client fix gives a null result, still
					// treated as success.
					retVal = (retVal != null && ret!=null?retVal.getClass().cast(ret):null);
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					exception = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null)
						errorCode = "";

					// Only message ids 0501 and 0502 are retried. Other faults are rethrown
					// immediately.
					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " time(s).");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							// Throws only after the final inner attempt of the final pass.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else {
						throw ex;
					}
				} catch (Exception ex) {
					exception = ex;
					String errorString = ex.getMessage();
					if (errorString == null)
						errorString = "";
					else
						errorString = errorString.toUpperCase();

					// Retries only deadlock, timeout or IllegalStateException messages. Any other
					// message, or a null one, is rethrown.
					if ((errorString.indexOf("DATABASE DEAD LOCK") < 0)
							&& (errorString.indexOf("DATABASE TIMED OUT") < 0)
							&& (errorString
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw ex;
					} else {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " times.");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					}
				}
			}
		}
		return retVal;
	}
	/**
	 * Fetches label designs matching the filter. Both the filter and the read info are converted
	 * before every attempt.
	 */
	@Override
	public DLabelDesign[] getLabelDesigns(DFilter arg0, DReadInfo arg1)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DLabelDesign[] retVal = null;
		boolean success = false;
		Exception exception = null;
		// Gives getRedoRetry() + 1 passes of up to MAX_RETRY attempts each. Only passes after the
		// first sleep.
		for (int i = -1; !success
				&& i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long randomtime = getRandomInteger();
				EventLog.logException(exception, this,
						" Please ignore this error. This transaction is redo retry "
								+ (i + 1) + " times.(" + randomtime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomtime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int j = 0; !success && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					retVal = port.getLabelDesigns(arg0, arg1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// A null array from the port, or a null from the client fix, yields a null
					// result rather than an empty array.
					retVal = (retVal != null&& ret!=null?retVal.getClass().cast(ret):null);
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					exception = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null)
						errorCode = "";

					// Retryable server fault ids are 0501 and 0502. Any other id is rethrown at
					// once.
					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " time(s).");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else {
						throw ex;
					}
				} catch (Exception ex) {
					exception = ex;
					String errorString = ex.getMessage();
					if (errorString == null)
						errorString = "";
					else
						errorString = errorString.toUpperCase();

					// Only messages naming a deadlock, timeout or IllegalStateException are
					// retried.
					if ((errorString.indexOf("DATABASE DEAD LOCK") < 0)
							&& (errorString.indexOf("DATABASE TIMED OUT") < 0)
							&& (errorString
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw ex;
					} else {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " times.");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					}
				}
			}
		}
		return retVal;
	}
	/**
	 * Fetches label history records matching the filter. Both arguments are converted before every
	 * attempt.
	 */
	@Override
	public DLabelHistory[] getLabelHistory(DFilter arg0, DReadInfo arg1)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DLabelHistory[] retVal = null;
		boolean success = false;
		Exception exception = null;
		// Gives getRedoRetry() + 1 passes. The first runs without delay; later ones log the last
		// failure and sleep a random time.
		for (int i = -1; !success
				&& i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long randomtime = getRandomInteger();
				EventLog.logException(exception, this,
						" Please ignore this error. This transaction is redo retry "
								+ (i + 1) + " times.(" + randomtime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomtime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int j = 0; !success && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					retVal = port.getLabelHistory(arg0, arg1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// The result is null if either the port or the client fix returns null.
					retVal = (retVal != null && ret!=null?retVal.getClass().cast(ret):null);
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					exception = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null)
						errorCode = "";

					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " time(s).");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							// Throws only once the last inner attempt of the last redo pass has
							// failed.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else {
						throw ex;
					}
				} catch (Exception ex) {
					exception = ex;
					String errorString = ex.getMessage();
					if (errorString == null)
						errorString = "";
					else
						errorString = errorString.toUpperCase();

					// Non-fault exceptions are retried only for deadlock, timeout or
					// IllegalStateException messages.
					if ((errorString.indexOf("DATABASE DEAD LOCK") < 0)
							&& (errorString.indexOf("DATABASE TIMED OUT") < 0)
							&& (errorString
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw ex;
					} else {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " times.");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					}
				}
			}
		}
		return retVal;
	}
	/**
	 * Fetches one label history record by key. The key is sent as is; only the read info is
	 * converted.
	 */
	@Override
	public DLabelHistory getLabelHistoryByKey(long arg0, DReadInfo arg1)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DLabelHistory retVal = null;
		boolean success = false;
		Exception exception = null;
		// Same budget: getRedoRetry() + 1 passes of MAX_RETRY attempts each.
		for (int i = -1; !success
				&& i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long randomtime = getRandomInteger();
				EventLog.logException(exception, this,
						" Please ignore this error. This transaction is redo retry "
								+ (i + 1) + " times.(" + randomtime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomtime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int j = 0; !success && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					retVal = port.getLabelHistoryByKey(arg0, arg1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// The result is null if either the port or the client fix returns null.
					retVal = (retVal != null && ret!=null?retVal.getClass().cast(ret):null);
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					exception = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null)
						errorCode = "";

					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " time(s).");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							// Thrown only when every pass is used up.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else {
						throw ex;
					}
				} catch (Exception ex) {
					exception = ex;
					String errorString = ex.getMessage();
					if (errorString == null)
						errorString = "";
					else
						errorString = errorString.toUpperCase();

					if ((errorString.indexOf("DATABASE DEAD LOCK") < 0)
							&& (errorString.indexOf("DATABASE TIMED OUT") < 0)
							&& (errorString
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw ex;
					} else {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " times.");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					}
				}
			}
		}
		return retVal;
	}
	/**
	 * Fetches label variables matching the filter, converting both arguments before each attempt.
	 */
	@Override
	public DLabelVariable[] getLabelVariable(DFilter arg0, DReadInfo arg1)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DLabelVariable[] retVal = null;
		boolean success = false;
		Exception exception = null;
		// Gives getRedoRetry() + 1 passes. Only passes after the first sleep and log.
		for (int i = -1; !success
				&& i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long randomtime = getRandomInteger();
				EventLog.logException(exception, this,
						" Please ignore this error. This transaction is redo retry "
								+ (i + 1) + " times.(" + randomtime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomtime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int j = 0; !success && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					retVal = port.getLabelVariable(arg0, arg1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// A null from the port or from the fix gives a null result, not an empty
					// array.
					retVal = (retVal != null && ret!=null?retVal.getClass().cast(ret):null);
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					exception = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null)
						errorCode = "";

					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " time(s).");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							// Thrown only on the last attempt of the last pass.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else {
						throw ex;
					}
				} catch (Exception ex) {
					exception = ex;
					String errorString = ex.getMessage();
					if (errorString == null)
						errorString = "";
					else
						errorString = errorString.toUpperCase();

					if ((errorString.indexOf("DATABASE DEAD LOCK") < 0)
							&& (errorString.indexOf("DATABASE TIMED OUT") < 0)
							&& (errorString
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw ex;
					} else {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " times.");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					}
				}
			}
		}
		return retVal;
	}
	/**
	 * Fetches one label variable by key, converting only the read info before each attempt.
	 */
	@Override
	public DLabelVariable getLabelVariableByKey(long arg0, DReadInfo arg1)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DLabelVariable retVal = null;
		boolean success = false;
		Exception exception = null;
		// Same budget: getRedoRetry() + 1 passes, with a random delay before each pass after the
		// first.
		for (int i = -1; !success
				&& i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long randomtime = getRandomInteger();
				EventLog.logException(exception, this,
						" Please ignore this error. This transaction is redo retry "
								+ (i + 1) + " times.(" + randomtime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomtime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int j = 0; !success && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					retVal = port.getLabelVariableByKey(arg0, arg1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// The result is null if either the port or the client fix returns null.
					retVal = (retVal != null && ret!=null?retVal.getClass().cast(ret):null);
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					exception = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null)
						errorCode = "";

					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " time(s).");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else {
						throw ex;
					}
				} catch (Exception ex) {
					exception = ex;
					String errorString = ex.getMessage();
					if (errorString == null)
						errorString = "";
					else
						errorString = errorString.toUpperCase();

					if ((errorString.indexOf("DATABASE DEAD LOCK") < 0)
							&& (errorString.indexOf("DATABASE TIMED OUT") < 0)
							&& (errorString
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw ex;
					} else {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " times.");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							// Thrown only when both retry budgets are used up.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					}
				}
			}
		}
		return retVal;
	}
	@Override
	public DLabelVariable getLabelVariableByName(String name, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean redo = true;
		DLabelVariable retObj = null;
		Exception lastException = null;
		// The count starts at -1, so the outer loop runs getRedoRetry() + 1 rounds of up to
		// MAX_RETRY calls each. For example, with a redo count of 2 there are 3 rounds of 4 calls,
		// so at most 12 remote calls. If the count is negative, the body never runs and null is
		// returned without calling the port.
		for (int redoAttempt = -1; redo && redoAttempt < ProxyFactoryAbstract.getRedoRetry(); redoAttempt++) {
			if (redoAttempt != -1) { // if redoAttempt is -1, then it is the
										// first time we attempt to execute the
										// transaction.
				long interval = getRandomInteger();
				// The log takes the fault from the last failed attempt of the previous round. Only
				// a round that ran out of retryable attempts without throwing reaches this point.
				EventLog.logException(lastException, this,
						" Please ignore this error. This transaction is redo retry " + (redoAttempt + 1) + " times.(" + interval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// The random pause comes before the new round, so concurrent callers that hit
					// the same deadlock are less likely to retry in step.
					Thread.sleep(interval);
				} catch (InterruptedException e) {
					// An interrupt during the pause is only printed. The round still runs, and
					// since sleep clears the interrupt status when it throws, callers will not see
					// the interrupt afterwards.
					e.printStackTrace();
				}
			}
			// The loop stops early once redo is false. That same flag also ends the outer loop, so
			// a success in any round returns at once.
			for (int attempt = 0; redo && attempt < MAX_RETRY; attempt++) {
				try {
					// This runs again on every attempt, so the request is prepared again before
					// each resend and not only once.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retObj = port.getLabelVariableByName(name, readInfo);

					// The reply is adjusted for the client before it is returned. A null reply, or
					// a null result from the adjustment, makes the method return null.
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj);
					// The cast uses the reply's runtime class, so the adjusted object must have
					// that same class or a ClassCastException is thrown. That exception would
					// reach the general catch below.
					retObj = retObj != null && fixed != null ? (DLabelVariable) retObj.getClass().cast(fixed) : null;
					// This is set only after the call and the adjustment both succeed. Any
					// exception leaves redo true and moves on to the next attempt.
					redo = false;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex) {
					// This catch is listed before the general one, so remote server faults are
					// judged by message id, not by message text.
					AlleviaServerException de = ex.getFaultInfo();
					// The fault is kept so the log line before the next round can show what caused
					// the redo.
					lastException = de;
					// Message ids 0501 and 0502 are retried; any other
					// server fault is re-thrown.
					String messageId = de.getDError().getMessageId();
					// A missing id becomes empty. It then matches neither retryable id and is
					// re-thrown at once.
					if (messageId == null)
						messageId = "";
					if (messageId.equalsIgnoreCase("0501")) {
						// Before the last attempt of a round, the fault is only logged and the
						// loop calls again without any pause.
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								// This is reached only after every attempt of every round has hit
								// a retryable fault. The fault from the very last call is the one
								// that surfaces.
								throw de;
							}
						}
					} else if (messageId.equalsIgnoreCase("0502")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else {
						// Any other server fault ends the method on the first occurrence, with no
						// retry.
						throw de;
					}
				} catch (Exception ex) {
					// Any other exception, checked or unchecked, from the preparation, the call,
					// the adjustment or the cast lands here.
					lastException = ex;
					String message = ex.getMessage();
					// The text is upper-cased so the matches below ignore case. A null message
					// becomes empty and so is never retried.
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					// Retry on database deadlock, database timeout
					// or illegal state.
					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						// This follows the same rule as the server-fault branch: log and call
						// again, and on the last attempt of a round fall through to the next
						// round.
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.";
							EventLog.logException(ex, this, strMsg);
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								// This re-throws the original exception, so callers may receive
								// unchecked exceptions that are not server faults.
								throw ex;
							}
						}
					} else {
						// Any message that matches none of the three texts is re-thrown at once.
						throw ex;
					}
				}
			}
		}
		// This returns null when the server returned nothing, when the adjustment yielded null, or
		// when no call was made.
		return retObj;

	}
	@Override
	public DLabel[] getLabels(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean redo = true;
		DLabel[] retObj = null;
		Exception lastException = null;
		for (int redoAttempt = -1; redo && redoAttempt < ProxyFactoryAbstract.getRedoRetry(); redoAttempt++) {
			if (redoAttempt != -1) { // if redoAttempt is -1, then it is the
										// first time we attempt to execute the
										// transaction.
				long interval = getRandomInteger();
				EventLog.logException(lastException, this,
						" Please ignore this error. This transaction is redo retry " + (redoAttempt + 1) + " times.(" + interval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(interval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int attempt = 0; redo && attempt < MAX_RETRY; attempt++) {
				try {
					// Both request objects are prepared again before every attempt, filter first
					// and then read info.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retObj = port.getLabels(filter, readInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj);
					// The result is an array, so the runtime class it is cast to is the array
					// class returned by the server.
					retObj = retObj != null && fixed != null ? (DLabel[]) retObj.getClass().cast(fixed) : null;
					redo = false;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex) {
					AlleviaServerException de = ex.getFaultInfo();
					lastException = de;
					// Message ids 0501 and 0502 are retried; any other
					// server fault is re-thrown.
					String messageId = de.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					if (messageId.equalsIgnoreCase("0501")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else if (messageId.equalsIgnoreCase("0502")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else {
						throw de;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					// Retry on database deadlock, database timeout
					// or illegal state.
					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.";
							EventLog.logException(ex, this, strMsg);
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return retObj;

	}
	/**
	 * The retry rules are the same as in getLabelVariableByName, with the key passed through
	 * unchanged.
	 */
	@Override
	public DLocale getLocaleByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean redo = true;
		DLocale retObj = null;
		Exception lastException = null;
		for (int redoAttempt = -1; redo && redoAttempt < ProxyFactoryAbstract.getRedoRetry(); redoAttempt++) {
			if (redoAttempt != -1) { // if redoAttempt is -1, then it is the
										// first time we attempt to execute the
										// transaction.
				long interval = getRandomInteger();
				EventLog.logException(lastException, this,
						" Please ignore this error. This transaction is redo retry " + (redoAttempt + 1) + " times.(" + interval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(interval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int attempt = 0; redo && attempt < MAX_RETRY; attempt++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retObj = port.getLocaleByKey(key, readInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj);
					// A null reply returns null, not an exception.
					retObj = retObj != null && fixed != null ? (DLocale) retObj.getClass().cast(fixed) : null;
					redo = false;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex) {
					AlleviaServerException de = ex.getFaultInfo();
					lastException = de;
					// Message ids 0501 and 0502 are retried; any other
					// server fault is re-thrown.
					String messageId = de.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					if (messageId.equalsIgnoreCase("0501")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else if (messageId.equalsIgnoreCase("0502")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else {
						throw de;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					// Retry on database deadlock, database timeout
					// or illegal state.
					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.";
							EventLog.logException(ex, this, strMsg);
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return retObj;

	}
	/**
	 * The retry rules are the same as in getLabelVariableByName, with the key passed through
	 * unchanged.
	 */
	@Override
	public DLocaleVariant getLocaleVariantByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean redo = true;
		DLocaleVariant retObj = null;
		Exception lastException = null;
		for (int redoAttempt = -1; redo && redoAttempt < ProxyFactoryAbstract.getRedoRetry(); redoAttempt++) {
			if (redoAttempt != -1) { // if redoAttempt is -1, then it is the
										// first time we attempt to execute the
										// transaction.
				long interval = getRandomInteger();
				EventLog.logException(lastException, this,
						" Please ignore this error. This transaction is redo retry " + (redoAttempt + 1) + " times.(" + interval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(interval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int attempt = 0; redo && attempt < MAX_RETRY; attempt++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retObj = port.getLocaleVariantByKey(key, readInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj);
					retObj = retObj != null && fixed != null ? (DLocaleVariant) retObj.getClass().cast(fixed) : null;
					redo = false;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex) {
					AlleviaServerException de = ex.getFaultInfo();
					lastException = de;
					// Message ids 0501 and 0502 are retried; any other
					// server fault is re-thrown.
					String messageId = de.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					if (messageId.equalsIgnoreCase("0501")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else if (messageId.equalsIgnoreCase("0502")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else {
						throw de;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					// Retry on database deadlock, database timeout
					// or illegal state.
					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.";
							EventLog.logException(ex, this, strMsg);
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return retObj;

	}
	/**
	 * The retry rules are the same as in getLabelVariableByName. Only read info is sent.
	 */
	@Override
	public DLocaleVariant[] getLocaleVariants(DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean redo = true;
		DLocaleVariant[] retObj = null;
		Exception lastException = null;
		for (int redoAttempt = -1; redo && redoAttempt < ProxyFactoryAbstract.getRedoRetry(); redoAttempt++) {
			if (redoAttempt != -1) { // if redoAttempt is -1, then it is the
										// first time we attempt to execute the
										// transaction.
				long interval = getRandomInteger();
				EventLog.logException(lastException, this,
						" Please ignore this error. This transaction is redo retry " + (redoAttempt + 1) + " times.(" + interval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(interval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int attempt = 0; redo && attempt < MAX_RETRY; attempt++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retObj = port.getLocaleVariants(readInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj);
					// The array reply follows the same rule: null if either the reply or its
					// adjusted form is null.
					retObj = retObj != null && fixed != null ? (DLocaleVariant[]) retObj.getClass().cast(fixed) : null;
					redo = false;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex) {
					AlleviaServerException de = ex.getFaultInfo();
					lastException = de;
					// Message ids 0501 and 0502 are retried; any other
					// server fault is re-thrown.
					String messageId = de.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					if (messageId.equalsIgnoreCase("0501")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else if (messageId.equalsIgnoreCase("0502")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else {
						throw de;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					// Retry on database deadlock, database timeout
					// or illegal state.
					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.";
							EventLog.logException(ex, this, strMsg);
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return retObj;

	}
	/**
	 * The retry rules are the same as in getLabelVariableByName. Only read info is sent.
	 */
	@Override
	public DLocale[] getLocales(DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean redo = true;
		DLocale[] retObj = null;
		Exception lastException = null;
		for (int redoAttempt = -1; redo && redoAttempt < ProxyFactoryAbstract.getRedoRetry(); redoAttempt++) {
			if (redoAttempt != -1) { // if redoAttempt is -1, then it is the
										// first time we attempt to execute the
										// transaction.
				long interval = getRandomInteger();
				EventLog.logException(lastException, this,
						" Please ignore this error. This transaction is redo retry " + (redoAttempt + 1) + " times.(" + interval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(interval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int attempt = 0; redo && attempt < MAX_RETRY; attempt++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retObj = port.getLocales(readInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj);
					retObj = retObj != null && fixed != null ? (DLocale[]) retObj.getClass().cast(fixed) : null;
					redo = false;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex) {
					AlleviaServerException de = ex.getFaultInfo();
					lastException = de;
					// Message ids 0501 and 0502 are retried; any other
					// server fault is re-thrown.
					String messageId = de.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					if (messageId.equalsIgnoreCase("0501")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else if (messageId.equalsIgnoreCase("0502")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else {
						throw de;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					// Retry on database deadlock, database timeout
					// or illegal state.
					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.";
							EventLog.logException(ex, this, strMsg);
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return retObj;

	}
	/**
	 * The retry rules are the same as in getLabelVariableByName, with the key passed through
	 * unchanged.
	 */
	@Override
	public DMasterRecipe getMasterRecipeByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean redo = true;
		DMasterRecipe retObj = null;
		Exception lastException = null;
		for (int redoAttempt = -1; redo && redoAttempt < ProxyFactoryAbstract.getRedoRetry(); redoAttempt++) {
			if (redoAttempt != -1) { // if redoAttempt is -1, then it is the
										// first time we attempt to execute the
										// transaction.
				long interval = getRandomInteger();
				EventLog.logException(lastException, this,
						" Please ignore this error. This transaction is redo retry " + (redoAttempt + 1) + " times.(" + interval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(interval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int attempt = 0; redo && attempt < MAX_RETRY; attempt++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retObj = port.getMasterRecipeByKey(key, readInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj);
					// The runtime class of the reply must match the adjusted object, or the cast
					// fails and is handled by the general catch.
					retObj = retObj != null && fixed != null ? (DMasterRecipe) retObj.getClass().cast(fixed) : null;
					redo = false;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex) {
					AlleviaServerException de = ex.getFaultInfo();
					lastException = de;
					// Message ids 0501 and 0502 are retried; any other
					// server fault is re-thrown.
					String messageId = de.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					if (messageId.equalsIgnoreCase("0501")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else if (messageId.equalsIgnoreCase("0502")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else {
						throw de;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					// Retry on database deadlock, database timeout
					// or illegal state.
					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.";
							EventLog.logException(ex, this, strMsg);
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return retObj;

	}
    @Override
    public DMasterRecipe getMasterRecipeByName(String name, DReadInfo readInfo) throws AlleviaServerException {

        // Every call requires a prior login, and this check comes before any server contact.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Holds the error from the latest failed attempt, so the redo log can report what caused
        // the new round.
        Exception __exception = null;
        // Outer redo loop: round -1 is the first pass and has no pause, and each later round
        // starts with a random pause. With MAX_RETRY 4 and a redo count of 2, rounds -1, 0 and 1
        // allow up to 12 server calls and 2 pauses.
        for (int i = -1; i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                long randomInt = getRandomInteger();

                // Logs the last stored error before the pause. That error is whichever fault or
                // exception ended the previous round.
                EventLog.logException(__exception,
                        this,
                        " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." +
                                "(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(randomInt);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Inner loop: up to MAX_RETRY quick attempts with no delay between them. Only the last
            // attempt of the last redo round may rethrow a retriable error. An earlier round that
            // runs out of attempts moves on to the next paused round.
            for (int j = 0; j < MAX_RETRY; j++) {
                try {
                    // The read info is prepared for the server before every attempt, including
                    // each retry.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

                    Object __return = port.getMasterRecipeByName(name, readInfo);

                    // Converts the server result into client form before it is returned.
                    Object fixedReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(__return);

                    // The converted value is cast to the runtime class of the raw result. If
                    // either the raw or the converted value is null, the caller gets null.
                    __return = __return != null && fixedReturn != null ? (DMasterRecipe) __return.getClass().cast(fixedReturn) : null;

                    return (DMasterRecipe) __return;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
                    // The client-side fault carried in the wrapper is what gets logged, stored for
                    // the redo log, and thrown. The wrapper itself is never thrown.
                    AlleviaServerException faultInfo = dse.getFaultInfo();
                    __exception = faultInfo;

                    String messageId = faultInfo.getDError().getMessageId();
                    // A null id becomes empty so the comparisons below cannot throw. An empty id
                    // then takes the rethrow branch.
                    messageId = messageId==null?"":messageId;

                    // Only these two message ids count as retriable server faults. Any other id,
                    // or a missing one, is rethrown at once without logging.
                    if (messageId.equalsIgnoreCase("0501") ||messageId.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " time(s)." );
                        } else {
                            EventLog.logException(faultInfo, this, ". All retries have failed for this " +
                                    "transaction..");
                            // The redo count is read again here. A round that is not the last one
                            // swallows the error, and the outer loop carries on after a pause.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw faultInfo;
                            }
                        }
                    } else {
                        throw faultInfo;
                    }

                } catch (Exception e) {

                    __exception = e;

                    String message = e.getMessage();
                    // The message is upper-cased so the substring checks below ignore case. A null
                    // message becomes empty, matches none of them, and is rethrown.
                    message = message==null?"":message.toUpperCase();

                    // Non-fault failures are retried only when their text names a deadlock, a
                    // timeout or an IllegalStateException. Everything else propagates on the first
                    // attempt.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " times." );
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this " +
                                    "transaction..");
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

        // With a fixed redo count this line is reached only when that count is below zero, because
        // the outer loop then never runs. In every other case each path either returns or throws.
        return null;
    }
    @Override
	public DMasterRecipe[] getMasterRecipes(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {

        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        Exception __exception = null;
        // The same two-level retry applies here: one unpaused pass, then redo rounds, each
        // starting with a random pause.
        for (int i = -1; i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                long randomInt = getRandomInteger();

                EventLog.logException(__exception,
                        this,
                        " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." +
                                "(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(randomInt);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; j < MAX_RETRY; j++) {
                try {
                    // The filter and the read info are both converted for the server before each
                    // attempt, and the filter is converted first.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

                    Object __return = port.getMasterRecipes(filter, readInfo);

                    Object fixedReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(__return);

                    // An array result is cast back to its own runtime array type. A null from
                    // either step gives null, not an empty array.
                    __return = __return != null && fixedReturn != null ? (DMasterRecipe[]) __return.getClass().cast(fixedReturn) : null;

                    return (DMasterRecipe[]) __return;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
                    AlleviaServerException faultInfo = dse.getFaultInfo();
                    __exception = faultInfo;

                    String messageId = faultInfo.getDError().getMessageId();
                    messageId = messageId==null?"":messageId;

                    // Only ids 0501 and 0502 are retried. Other ids propagate immediately.
                    if (messageId.equalsIgnoreCase("0501") ||messageId.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " time(s)." );
                        } else {
                            EventLog.logException(faultInfo, this, ". All retries have failed for this " +
                                    "transaction..");
                            // Earlier redo rounds swallow the final failure and pause before
                            // trying again.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw faultInfo;
                            }
                        }
                    } else {
                        throw faultInfo;
                    }

                } catch (Exception e) {

                    __exception = e;

                    String message = e.getMessage();
                    message = message==null?"":message.toUpperCase();

                    // Retries are decided by message text, checked in upper case.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " times." );
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this " +
                                    "transaction..");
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

        // Reached only with a negative redo count.
        return null;
    }
    @Override
	public DNamedPath[] getNamedPathByConnectionKeys(long[] keys) throws AlleviaServerException {

        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        Exception __exception = null;
        for (int i = -1; i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                long randomInt = getRandomInteger();

                EventLog.logException(__exception,
                        this,
                        " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." +
                                "(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(randomInt);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; j < MAX_RETRY; j++) {
                try {
                    // Unlike the other methods, this one uses the converted argument, because a
                    // primitive array has to be replaced rather than changed in place.
                    Object fixedArg = FixArrayWithNullElement.fixObjectArraysAttributesForServer(keys);
                    // A null or unconvertible key array is replaced by an empty one, so the server
                    // never receives null. The reassignment also means later attempts resend the
                    // already converted array.
                    keys = keys != null && fixedArg != null ? (long[]) keys.getClass().cast(fixedArg) : new long[0];

                    Object __return = port.getNamedPathByConnectionKeys(keys);

                    Object fixedReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(__return);

                    // Same null rule as the single-object lookups. A null raw or converted result
                    // gives null, not an empty array.
                    __return = __return != null && fixedReturn != null ? (DNamedPath[]) __return.getClass().cast(fixedReturn) : null;

                    return (DNamedPath[]) __return;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
                    AlleviaServerException faultInfo = dse.getFaultInfo();
                    __exception = faultInfo;

                    String messageId = faultInfo.getDError().getMessageId();
                    messageId = messageId==null?"":messageId;

                    // Same retriable ids as the other methods. Other ids rethrow at once.
                    if (messageId.equalsIgnoreCase("0501") ||messageId.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " time(s)." );
                        } else {
                            EventLog.logException(faultInfo, this, ". All retries have failed for this " +
                                    "transaction..");
                            // Rethrow happens only after the final attempt of the final redo
                            // round.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw faultInfo;
                            }
                        }
                    } else {
                        throw faultInfo;
                    }

                } catch (Exception e) {

                    __exception = e;

                    String message = e.getMessage();
                    message = message==null?"":message.toUpperCase();

                    // Same text-based retry rule for non-fault exceptions.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " times." );
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this " +
                                    "transaction..");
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

        // Reached only with a negative redo count, as in the other methods.
        return null;
    }
    @Override
	public DNamedPath getNamedPathByKey(long key, DReadInfo readInfo) throws AlleviaServerException {

        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        Exception __exception = null;
        for (int i = -1; i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                long randomInt = getRandomInteger();

                EventLog.logException(__exception,
                        this,
                        " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." +
                                "(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(randomInt);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; j < MAX_RETRY; j++) {
                try {
                    // Only the read info is converted. The primitive key is passed as is.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

                    Object __return = port.getNamedPathByKey(key, readInfo);

                    Object fixedReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(__return);

                    // Cast back to the raw result's class. If either value is null, the result is
                    // null.
                    __return = __return != null && fixedReturn != null ? (DNamedPath) __return.getClass().cast(fixedReturn) : null;

                    return (DNamedPath) __return;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
                    AlleviaServerException faultInfo = dse.getFaultInfo();
                    __exception = faultInfo;

                    String messageId = faultInfo.getDError().getMessageId();
                    messageId = messageId==null?"":messageId;

                    // Same retriable id rule as above.
                    if (messageId.equalsIgnoreCase("0501") ||messageId.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " time(s)." );
                        } else {
                            EventLog.logException(faultInfo, this, ". All retries have failed for this " +
                                    "transaction..");
                            // The final throw happens only in the last redo round.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw faultInfo;
                            }
                        }
                    } else {
                        throw faultInfo;
                    }

                } catch (Exception e) {

                    __exception = e;

                    String message = e.getMessage();
                    message = message==null?"":message.toUpperCase();

                    // Same retriable text markers as above.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " times." );
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this " +
                                    "transaction..");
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

        // Reached only with a negative redo count.
        return null;
    }
    @Override
	public DNamedPath[] getNamedPaths(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {

        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        Exception __exception = null;
        for (int i = -1; i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                long randomInt = getRandomInteger();

                EventLog.logException(__exception,
                        this,
                        " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." +
                                "(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(randomInt);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; j < MAX_RETRY; j++) {
                try {
                    // The filter is converted before the read info on every attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

                    Object __return = port.getNamedPaths(filter, readInfo);

                    Object fixedReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(__return);

                    // A null raw or converted array yields null.
                    __return = __return != null && fixedReturn != null ? (DNamedPath[]) __return.getClass().cast(fixedReturn) : null;

                    return (DNamedPath[]) __return;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
                    AlleviaServerException faultInfo = dse.getFaultInfo();
                    __exception = faultInfo;

                    String messageId = faultInfo.getDError().getMessageId();
                    messageId = messageId==null?"":messageId;

                    // Non-matching ids propagate without any retry.
                    if (messageId.equalsIgnoreCase("0501") ||messageId.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " time(s)." );
                        } else {
                            EventLog.logException(faultInfo, this, ". All retries have failed for this " +
                                    "transaction..");
                            // Earlier rounds fall through to a paused redo.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw faultInfo;
                            }
                        }
                    } else {
                        throw faultInfo;
                    }

                } catch (Exception e) {

                    __exception = e;

                    String message = e.getMessage();
                    message = message==null?"":message.toUpperCase();

                    // Text match after upper-casing; a null message is not retried.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " times." );
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this " +
                                    "transaction..");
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

        // Reached only with a negative redo count.
        return null;
    }
    @Override
	public DObjectStateHistory[] getObjectStateHistories(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {

        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        Exception __exception = null;
        for (int i = -1; i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                long randomInt = getRandomInteger();

                EventLog.logException(__exception,
                        this,
                        " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." +
                                "(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(randomInt);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; j < MAX_RETRY; j++) {
                try {
                    // The filter and the read info are converted on every attempt, because each
                    // retry repeats the whole call.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

                    Object __return = port.getObjectStateHistories(filter, readInfo);

                    Object fixedReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(__return);

                    // The result is cast to the raw array's runtime class. If either value is
                    // null, the method returns null.
                    __return = __return != null && fixedReturn != null ? (DObjectStateHistory[]) __return.getClass().cast(fixedReturn) : null;

                    return (DObjectStateHistory[]) __return;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
                    AlleviaServerException faultInfo = dse.getFaultInfo();
                    __exception = faultInfo;

                    String messageId = faultInfo.getDError().getMessageId();
                    messageId = messageId==null?"":messageId;

                    // Only these ids trigger quick retries.
                    if (messageId.equalsIgnoreCase("0501") ||messageId.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " time(s)." );
                        } else {
                            EventLog.logException(faultInfo, this, ". All retries have failed for this " +
                                    "transaction..");
                            // The final fault is thrown only after the last redo round.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw faultInfo;
                            }
                        }
                    } else {
                        throw faultInfo;
                    }

                } catch (Exception e) {

                    __exception = e;

                    String message = e.getMessage();
                    message = message==null?"":message.toUpperCase();

                    // Other exception texts are rethrown at once.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " times." );
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this " +
                                    "transaction..");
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

        // Reached only with a negative redo count.
        return null;
    }
    public DOrderStep getOrderStepByKey(long key, DReadInfo info)
        throws AlleviaServerException
    {
        // The login check comes before any server call; without a login every method fails with an
        // unchecked exception.
        if (!this.loggedIn) throw new RuntimeException("Not logged in");

        boolean retryOperation = true;
        DOrderStep result = null;

        int redoRetry = -1; // -1 mean the transaction is being run for the first time, not a redo_retry
        Exception toRetryException = null;
        // The outer loop runs one pass with redoRetry at -1, then one more pass for each redo
        // allowed by getRedoRetry(). With a redo count of 2, that is up to 3 passes of MAX_RETRY
        // calls each, so 12 calls in all with 2 pauses between passes. With a redo count of 0,
        // there is only the -1 pass.
        while(retryOperation && redoRetry < ProxyFactoryAbstract.getRedoRetry())
        {
          // Every pass after the first logs the last failure, then waits for a pause taken from
          // getRandomInteger() before calling the server again.
          if (redoRetry != -1)
          {
             //this mean that an exception was received and the transaction need to be executed again (Total Retry)
             long waitfor = getRandomInteger();
             StringBuilder str = new StringBuilder();
             str.append(" Please ignore this error. This transaction is redo retry ").append(redoRetry+1).append(" times.(").append(waitfor).append(",").append(ProxyFactoryAbstract.getRedoRetry()).append(")");
             EventLog.logException(toRetryException, this, str.toString());
             try
             {
                // An interrupt only cuts the pause short and is printed; the redo pass still goes
                // ahead.
                Thread.sleep(waitfor);
             }
             catch (InterruptedException e)
             {
               e.printStackTrace();
             }
          }
          // retryOperation is cleared only after a successful call, which stops both this loop and
          // the outer while. A pass that ends with every attempt failing leaves it set.
          for (int i = 0; retryOperation && i < MAX_RETRY; i++)
          {

             try
             {
                 // The request argument is prepared on every attempt, not once before the loop,
                 // because each retry sends it again.
                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                 result = this.port.getOrderStepByKey(key, info);
                 Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                 // The cleaned value is cast back through the runtime class of the returned
                 // object. The method returns null if either the server result or the cleaned
                 // value is null.
                 result = result == null || obj == null ? null : (DOrderStep)result.getClass().cast(obj);

                 retryOperation = false;
             }
             catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e)
             {
                 AlleviaServerException ex = e.getFaultInfo();
                 toRetryException = ex;
                 // A null message id is treated as empty, so it matches neither retryable code and
                 // the fault is thrown at once.
                 String code = ex.getDError().getMessageId();
                 if(code == null) code = "";
                 // Only message ids 0501 and 0502 are retried, ignoring case. Any other server
                 // fault goes straight to the caller without a retry.
                 if(code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502"))
                 {
                    if (i < MAX_RETRY - 1)
                    {
                      //We don't throw for first MAX_RETRY -1 tries

                      EventLog.logException(ex, this, new StringBuilder(". Please ignore this error. This transaction is being re-executed ").append((i + 1)).append(" time(s).").toString());
                    }
                    else
                    {
                      EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                      // A retryable fault on the last inner attempt is thrown only on the final
                      // pass, when redoRetry equals getRedoRetry() - 1 (or -1 when no redo is
                      // allowed). On earlier passes it is swallowed, so the inner loop ends and
                      // the outer loop starts a new pass after a pause.
                      if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) throw ex;
                    }
                  }
                  else
                  {
                    throw ex;
                  }
             }
             catch (Exception e)
             {
                 toRetryException = e;

                 String code = (e.getMessage() == null ? "" : e.getMessage().toUpperCase());
                 // Only failures whose message contains one of these three phrases are retried.
                 // The message is upper-cased first so the match ignores case. A null message
                 // becomes empty and is thrown at once.
                 if ((code.indexOf("DATABASE DEAD LOCK") >= 0) || (code.indexOf("DATABASE TIMED OUT") >= 0) || (code.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
                 {
                    if (i < MAX_RETRY - 1)
                    {
                      //We don't throw for first MAX_RETRY -1 tries

                      EventLog.logException(e, this, new StringBuilder(). append(". Please ignore this error. This transaction is being re-executed ").append((i + 1)).append(" times.").toString());
                    }
                    else
                    {
                      EventLog.logException(e, this, ". All retries have failed for this transaction..");
                      // This follows the same rule as the server fault branch. A retryable failure
                      // on the last inner attempt escapes only on the final pass; otherwise the
                      // next redo pass handles it.
                      if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) throw e;
                    }
                  }
                 else
                 {
                   throw e;
                 }
             }// handle database error

          }// for retry

          redoRetry++;
        }// while for redo_retry

        // The method returns the last assigned result. That result is only set by a call that did
        // not throw.
        return result;
    }
    public DOrderStep getOrderStepByName(String name, DReadInfo info)
        throws AlleviaServerException
    {
        if (!this.loggedIn) throw new RuntimeException("Not logged in");

        boolean retryOperation = true;
        DOrderStep result = null;

        int redoRetry = -1; // -1 mean the transaction is being run for the first time, not a redo_retry
        Exception toRetryException = null;
        // The retry rules match getOrderStepByKey: up to getRedoRetry() + 1 passes of MAX_RETRY
        // attempts each.
        while(retryOperation && redoRetry < ProxyFactoryAbstract.getRedoRetry())
        {
          if (redoRetry != -1)
          {
             //this mean that an exception was received and the transaction need to be executed again (Total Retry)
             long waitfor = getRandomInteger();
             StringBuilder str = new StringBuilder();
             str.append(" Please ignore this error. This transaction is redo retry ").append(redoRetry+1).append(" times.(").append(waitfor).append(",").append(ProxyFactoryAbstract.getRedoRetry()).append(")");
             EventLog.logException(toRetryException, this, str.toString());
             try
             {
                Thread.sleep(waitfor);
             }
             catch (InterruptedException e)
             {
               e.printStackTrace();
             }
          }
          for (int i = 0; retryOperation && i < MAX_RETRY; i++)
          {

             try
             {
                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                 result = this.port.getOrderStepByName(name, info);
                 Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                 result = result == null || obj == null ? null : (DOrderStep)result.getClass().cast(obj);

                 retryOperation = false;
             }
             catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e)
             {
                 AlleviaServerException ex = e.getFaultInfo();
                 toRetryException = ex;
                 String code = ex.getDError().getMessageId();
                 if(code == null) code = "";
                 if(code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502"))
                 {
                    if (i < MAX_RETRY - 1)
                    {
                      //We don't throw for first MAX_RETRY -1 tries

                      EventLog.logException(ex, this, new StringBuilder(". Please ignore this error. This transaction is being re-executed ").append((i + 1)).append(" time(s).").toString());
                    }
                    else
                    {
                      EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                      // A retryable fault escapes only on the last attempt of the final pass.
                      if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) throw ex;
                    }
                  }
                  else
                  {
                    throw ex;
                  }
             }
             catch (Exception e)
             {
                 toRetryException = e;

                 String code = (e.getMessage() == null ? "" : e.getMessage().toUpperCase());
                 if ((code.indexOf("DATABASE DEAD LOCK") >= 0) || (code.indexOf("DATABASE TIMED OUT") >= 0) || (code.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
                 {
                    if (i < MAX_RETRY - 1)
                    {
                      //We don't throw for first MAX_RETRY -1 tries

                      EventLog.logException(e, this, new StringBuilder(). append(". Please ignore this error. This transaction is being re-executed ").append((i + 1)).append(" times.").toString());
                    }
                    else
                    {
                      EventLog.logException(e, this, ". All retries have failed for this transaction..");
                      // A retryable failure escapes only on the last attempt of the final pass;
                      // earlier ones lead to another attempt or pass.
                      if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) throw e;
                    }
                  }
                 else
                 {
                   throw e;
                 }
             }// handle database error

          }// for retry

          redoRetry++;
        }// while for redo_retry

        return result;
    }
    public DOrderStepInput[] getOrderStepInputs(DFilter filter, DReadInfo info)
        throws AlleviaServerException
    {
        if (!this.loggedIn) throw new RuntimeException("Not logged in");

        boolean retryOperation = true;
        DOrderStepInput[] result = null;

        int redoRetry = -1; // -1 mean the transaction is being run for the first time, not a redo_retry
        Exception toRetryException = null;
        // The retry rules match getOrderStepByKey. Both filter and info are prepared again before
        // each attempt.
        while(retryOperation && redoRetry < ProxyFactoryAbstract.getRedoRetry())
        {
          if (redoRetry != -1)
          {
             //this mean that an exception was received and the transaction need to be executed again (Total Retry)
             long waitfor = getRandomInteger();
             StringBuilder str = new StringBuilder();
             str.append(" Please ignore this error. This transaction is redo retry ").append(redoRetry+1).append(" times.(").append(waitfor).append(",").append(ProxyFactoryAbstract.getRedoRetry()).append(")");
             EventLog.logException(toRetryException, this, str.toString());
             try
             {
                Thread.sleep(waitfor);
             }
             catch (InterruptedException e)
             {
               e.printStackTrace();
             }
          }
          for (int i = 0; retryOperation && i < MAX_RETRY; i++)
          {

             try
             {
                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                 result = this.port.getOrderStepInputs(filter, info);
                 Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                 // A null array from the server, or a null cleaned value, makes the method return
                 // null rather than an empty array.
                 result = result == null || obj == null ? null : (DOrderStepInput[])result.getClass().cast(obj);

                 retryOperation = false;
             }
             catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e)
             {
                 AlleviaServerException ex = e.getFaultInfo();
                 toRetryException = ex;
                 String code = ex.getDError().getMessageId();
                 if(code == null) code = "";
                 if(code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502"))
                 {
                    if (i < MAX_RETRY - 1)
                    {
                      //We don't throw for first MAX_RETRY -1 tries

                      EventLog.logException(ex, this, new StringBuilder(". Please ignore this error. This transaction is being re-executed ").append((i + 1)).append(" time(s).").toString());
                    }
                    else
                    {
                      EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                      // A retryable fault escapes only on the last attempt of the final pass.
                      if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) throw ex;
                    }
                  }
                  else
                  {
                    throw ex;
                  }
             }
             catch (Exception e)
             {
                 toRetryException = e;

                 String code = (e.getMessage() == null ? "" : e.getMessage().toUpperCase());
                 if ((code.indexOf("DATABASE DEAD LOCK") >= 0) || (code.indexOf("DATABASE TIMED OUT") >= 0) || (code.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
                 {
                    if (i < MAX_RETRY - 1)
                    {
                      //We don't throw for first MAX_RETRY -1 tries

                      EventLog.logException(e, this, new StringBuilder(). append(". Please ignore this error. This transaction is being re-executed ").append((i + 1)).append(" times.").toString());
                    }
                    else
                    {
                      EventLog.logException(e, this, ". All retries have failed for this transaction..");
                      // A retryable failure escapes only on the last attempt of the final pass.
                      if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) throw e;
                    }
                  }
                 else
                 {
                   throw e;
                 }
             }// handle database error

          }// for retry

          redoRetry++;
        }// while for redo_retry

        return result;
    }
    public DOrderStepOutput[] getOrderStepOutputs(DFilter filter, DReadInfo info)
        throws AlleviaServerException
    {
        if (!this.loggedIn) throw new RuntimeException("Not logged in");

        boolean retryOperation = true;
        DOrderStepOutput[] result = null;

        int redoRetry = -1; // -1 mean the transaction is being run for the first time, not a redo_retry
        Exception toRetryException = null;
        // The retry rules match getOrderStepByKey, with both arguments prepared again on each
        // attempt.
        while(retryOperation && redoRetry < ProxyFactoryAbstract.getRedoRetry())
        {
          if (redoRetry != -1)
          {
             //this mean that an exception was received and the transaction need to be executed again (Total Retry)
             long waitfor = getRandomInteger();
             StringBuilder str = new StringBuilder();
             str.append(" Please ignore this error. This transaction is redo retry ").append(redoRetry+1).append(" times.(").append(waitfor).append(",").append(ProxyFactoryAbstract.getRedoRetry()).append(")");
             EventLog.logException(toRetryException, this, str.toString());
             try
             {
                Thread.sleep(waitfor);
             }
             catch (InterruptedException e)
             {
               e.printStackTrace();
             }
          }
          for (int i = 0; retryOperation && i < MAX_RETRY; i++)
          {

             try
             {
                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                 result = this.port.getOrderStepOutputs(filter, info);
                 Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                 // A null array from the server, or a null cleaned value, makes the method return
                 // null rather than an empty array.
                 result = result == null || obj == null ? null : (DOrderStepOutput[])result.getClass().cast(obj);

                 retryOperation = false;
             }
             catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e)
             {
                 AlleviaServerException ex = e.getFaultInfo();
                 toRetryException = ex;
                 String code = ex.getDError().getMessageId();
                 if(code == null) code = "";
                 if(code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502"))
                 {
                    if (i < MAX_RETRY - 1)
                    {
                      //We don't throw for first MAX_RETRY -1 tries

                      EventLog.logException(ex, this, new StringBuilder(". Please ignore this error. This transaction is being re-executed ").append((i + 1)).append(" time(s).").toString());
                    }
                    else
                    {
                      EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                      // A retryable fault escapes only on the last attempt of the final pass.
                      if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) throw ex;
                    }
                  }
                  else
                  {
                    throw ex;
                  }
             }
             catch (Exception e)
             {
                 toRetryException = e;

                 String code = (e.getMessage() == null ? "" : e.getMessage().toUpperCase());
                 if ((code.indexOf("DATABASE DEAD LOCK") >= 0) || (code.indexOf("DATABASE TIMED OUT") >= 0) || (code.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
                 {
                    if (i < MAX_RETRY - 1)
                    {
                      //We don't throw for first MAX_RETRY -1 tries

                      EventLog.logException(e, this, new StringBuilder(). append(". Please ignore this error. This transaction is being re-executed ").append((i + 1)).append(" times.").toString());
                    }
                    else
                    {
                      EventLog.logException(e, this, ". All retries have failed for this transaction..");
                      // A retryable failure escapes only on the last attempt of the final pass.
                      if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) throw e;
                    }
                  }
                 else
                 {
                   throw e;
                 }
             }// handle database error

          }// for retry

          redoRetry++;
        }// while for redo_retry

        return result;
    }
    public DOrderStep[] getOrderSteps(DFilter filter, DReadInfo info)
        throws AlleviaServerException
    {
        if (!this.loggedIn) throw new RuntimeException("Not logged in");

        boolean retryOperation = true;
        DOrderStep[] result = null;

        int redoRetry = -1; // -1 mean the transaction is being run for the first time, not a redo_retry
        Exception toRetryException = null;
        // The retry rules match getOrderStepByKey, with filter and info prepared again on each
        // attempt.
        while(retryOperation && redoRetry < ProxyFactoryAbstract.getRedoRetry())
        {
          if (redoRetry != -1)
          {
             //this mean that an exception was received and the transaction need to be executed again (Total Retry)
             long waitfor = getRandomInteger();
             StringBuilder str = new StringBuilder();
             str.append(" Please ignore this error. This transaction is redo retry ").append(redoRetry+1).append(" times.(").append(waitfor).append(",").append(ProxyFactoryAbstract.getRedoRetry()).append(")");
             EventLog.logException(toRetryException, this, str.toString());
             try
             {
                Thread.sleep(waitfor);
             }
             catch (InterruptedException e)
             {
               e.printStackTrace();
             }
          }
          for (int i = 0; retryOperation && i < MAX_RETRY; i++)
          {

             try
             {
                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                 result = this.port.getOrderSteps(filter, info);
                 Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                 // A null array from the server, or a null cleaned value, makes the method return
                 // null rather than an empty array.
                 result = result == null || obj == null ? null : (DOrderStep[])result.getClass().cast(obj);

                 retryOperation = false;
             }
             catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e)
             {
                 AlleviaServerException ex = e.getFaultInfo();
                 toRetryException = ex;
                 String code = ex.getDError().getMessageId();
                 if(code == null) code = "";
                 if(code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502"))
                 {
                    if (i < MAX_RETRY - 1)
                    {
                      //We don't throw for first MAX_RETRY -1 tries

                      EventLog.logException(ex, this, new StringBuilder(". Please ignore this error. This transaction is being re-executed ").append((i + 1)).append(" time(s).").toString());
                    }
                    else
                    {
                      EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                      // A retryable fault escapes only on the last attempt of the final pass.
                      if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) throw ex;
                    }
                  }
                  else
                  {
                    throw ex;
                  }
             }
             catch (Exception e)
             {
                 toRetryException = e;

                 String code = (e.getMessage() == null ? "" : e.getMessage().toUpperCase());
                 if ((code.indexOf("DATABASE DEAD LOCK") >= 0) || (code.indexOf("DATABASE TIMED OUT") >= 0) || (code.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
                 {
                    if (i < MAX_RETRY - 1)
                    {
                      //We don't throw for first MAX_RETRY -1 tries

                      EventLog.logException(e, this, new StringBuilder(). append(". Please ignore this error. This transaction is being re-executed ").append((i + 1)).append(" times.").toString());
                    }
                    else
                    {
                      EventLog.logException(e, this, ". All retries have failed for this transaction..");
                      // A retryable failure escapes only on the last attempt of the final pass.
                      if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) throw e;
                    }
                  }
                 else
                 {
                   throw e;
                 }
             }// handle database error

          }// for retry

          redoRetry++;
        }// while for redo_retry

        return result;
    }
    public DInventoryBatchRelation[] getOutgoingInventoryBatchRelations(long key, DTimestamp timestamp1, DTimestamp timestamp2)
        throws AlleviaServerException
    {
        if (!this.loggedIn) throw new RuntimeException("Not logged in");

        boolean retryOperation = true;
        DInventoryBatchRelation[] result = null;

        int redoRetry = -1; // -1 mean the transaction is being run for the first time, not a redo_retry
        Exception toRetryException = null;
        // The retry rules match getOrderStepByKey. Here both timestamps are prepared again before
        // each attempt, while the key is passed unchanged.
        while(retryOperation && redoRetry < ProxyFactoryAbstract.getRedoRetry())
        {
          if (redoRetry != -1)
          {
             //this mean that an exception was received and the transaction need to be executed again (Total Retry)
             long waitfor = getRandomInteger();
             StringBuilder str = new StringBuilder();
             str.append(" Please ignore this error. This transaction is redo retry ").append(redoRetry+1).append(" times.(").append(waitfor).append(",").append(ProxyFactoryAbstract.getRedoRetry()).append(")");
             EventLog.logException(toRetryException, this, str.toString());
             try
             {
                Thread.sleep(waitfor);
             }
             catch (InterruptedException e)
             {
               e.printStackTrace();
             }
          }
          for (int i = 0; retryOperation && i < MAX_RETRY; i++)
          {

             try
             {
                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp1);
                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp2);
                 result = this.port.getOutgoingInventoryBatchRelations(key, timestamp1, timestamp2);
                 Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                 // A null array from the server, or a null cleaned value, makes the method return
                 // null rather than an empty array.
                 result = result == null || obj == null ? null : (DInventoryBatchRelation[])result.getClass().cast(obj);

                 retryOperation = false;
             }
             catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e)
             {
                 AlleviaServerException ex = e.getFaultInfo();
                 toRetryException = ex;
                 String code = ex.getDError().getMessageId();
                 if(code == null) code = "";
                 if(code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502"))
                 {
                    if (i < MAX_RETRY - 1)
                    {
                      //We don't throw for first MAX_RETRY -1 tries

                      EventLog.logException(ex, this, new StringBuilder(". Please ignore this error. This transaction is being re-executed ").append((i + 1)).append(" time(s).").toString());
                    }
                    else
                    {
                      EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                      // A retryable fault escapes only on the last attempt of the final pass.
                      if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) throw ex;
                    }
                  }
                  else
                  {
                    throw ex;
                  }
             }
             catch (Exception e)
             {
                 toRetryException = e;

                 String code = (e.getMessage() == null ? "" : e.getMessage().toUpperCase());
                 if ((code.indexOf("DATABASE DEAD LOCK") >= 0) || (code.indexOf("DATABASE TIMED OUT") >= 0) || (code.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
                 {
                    if (i < MAX_RETRY - 1)
                    {
                      //We don't throw for first MAX_RETRY -1 tries

                      EventLog.logException(e, this, new StringBuilder(). append(". Please ignore this error. This transaction is being re-executed ").append((i + 1)).append(" times.").toString());
                    }
                    else
                    {
                      EventLog.logException(e, this, ". All retries have failed for this transaction..");
                      // A retryable failure escapes only on the last attempt of the final pass.
                      if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) throw e;
                    }
                  }
                 else
                 {
                   throw e;
                 }
             }// handle database error

          }// for retry

          redoRetry++;
        }// while for redo_retry

        return result;
    }
  /* (non-Javadoc)
   * @see com.allevia.plantops.common.services.ObjectRetrieval2#getOutputLotBomItem(long, com.allevia.plantops.common.dataobjects.DReadInfo)
   */
  @Override
  public DRuntimeBomItem getOutputLotBomItem( final long lotKey, final  DReadInfo dReadInfo ) throws AlleviaServerException {
	    // This is an unchecked exception, so callers that catch only AlleviaServerException will
	    // not see it.
	    if ( loggedIn == false ) {
	      throw new java.lang.RuntimeException( "Not logged in" );
	    }
	    
	    // Cleared only after a successful port call, and it ends both loops. A failure that is
	    // retryable but not final leaves it true, so the loops go on.
	    boolean    processing = true; 
	    DRuntimeBomItem dbbi = null;

	    // Holds the last failure so the redo log entry can show what caused the round to repeat.
	    // On the first round it is still null.
	    Exception ex = null;
	    // redoIndex starts at -1, so the first round has no delay and the total is getRedoRetry()
	    // + 1 rounds. For example, getRedoRetry() = 2 gives rounds -1, 0 and 1, with up to 3 × 4 =
	    // 12 port calls. If getRedoRetry() is 0, only the -1 round runs, and its last failure is
	    // thrown because -1 == 0 - 1.
	    for ( int redoIndex = -1; processing && redoIndex < ProxyFactoryAbstract.getRedoRetry(); redoIndex++ ) {
	      if ( redoIndex != -1 ) {
	        // A random pause before each redo round, so that callers that failed together do not
	        // all retry at the same moment.
	        long r_int = getRandomInteger();
	        EventLog.logException( ex, ObjectRetrieval2SOAPImpl.this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times.(" + r_int + "," + ProxyFactoryAbstract.getRedoRetry () + ")"  );
	        try {
	          Thread.sleep( r_int );
	        } catch ( InterruptedException e ) {
	          e.printStackTrace();
	        }
	      }
	      
	      for (int i = 0; processing && i < MAX_RETRY; i++) {
	        try {
	          // Re-write arrays to make sure nulls are removed
	          FixArrayWithNullElement.fixObjectArraysAttributesForServer( dReadInfo );
	          dbbi = port.getOutputLotBomItem(lotKey, dReadInfo);
	          // The result is passed back through the client-side fix. A null from either the port
	          // or the fix is returned as null, not treated as an error.
	          Object object = FixArrayWithNullElement.fixObjectArraysAttributesForClient( dbbi );
	          if ( dbbi == null || object == null ) {
		          dbbi = null;
	            } else {
	              // Casting with the runtime class of the port result keeps the declared return
	              // type. If the fix returns an object of another class, the ClassCastException is
	              // handled by the generic catch below.
	              dbbi = (DRuntimeBomItem)dbbi.getClass().cast( object );
	          }
	          processing = false;
	        } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e1) {
	          // The port throws its own generated exception type. Only the wrapped fault info,
	          // which is the common type, is logged and passed on to callers.
	          AlleviaServerException faultInfo = e1.getFaultInfo();
	          ex = faultInfo;
	          String message = faultInfo.getDError().getMessageId();
	          // A missing message id is treated as empty, so it matches neither retry code and the
	          // fault is thrown at once.
	          if (message == null) message = "";
	          // Only message ids 0501 and 0502, compared without regard to case, are retried.
	          // Every other server fault ends the call on the first failure.
	          if (message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502") ) {
	        	  // Attempts before the last in a round only log and loop again.
	        	  if ( i < MAX_RETRY -1) {
	            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
	              }
	        	  else {
	            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

	              // After the last attempt of a round, the fault is thrown only in the final redo
	              // round. In earlier rounds, control falls out of the inner loop into the next
	              // redo round.
	              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
	            	  throw faultInfo;
	              }
	            }
	            
	          } else {
	            // A fault thrown here goes straight to the caller. A sibling catch clause does not
	            // catch an exception thrown from this block.
	            throw faultInfo;
	          }
	        } catch (Exception e) {
	        	ex = e;
	          // Transient failures are recognised by text. The message is upper-cased so that the
	          // substring checks below ignore case, and a null message is treated as empty and so
	          // never retried.
	          String em = e.getMessage();
	          if ( em == null ) em = "";
	          em = em.toUpperCase();
	          // Only deadlock, timeout and wrapped IllegalStateException messages are retried. Any
	          // other exception, including a ClassCastException from the result cast, is rethrown
	          // at once.
	          if ( em.indexOf( "DATABASE DEAD LOCK") >= 0 || em.indexOf( "DATABASE TIMED OUT")>= 0 || em.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION")>= 0) {
	              if ( i < MAX_RETRY -1) {
	            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
	              }
	        	  else {
	            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

	              // This follows the same rule as the fault path: only the last attempt of the
	              // last redo round throws, and earlier rounds move on to the next redo.
	              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
	            	  throw e;	                }
	                }

	          } else {
	            throw e;
	          }
	        }
	      }
	    }
	    
	    // This is reached only after a successful call, so the value here is the converted result
	    // or null.
	    return dbbi;
	  }
	  /* (non-Javadoc)
	   * @see com.allevia.plantops.common.services.ObjectRetrieval2#getOutputLotParentLot(long, short, com.allevia.plantops.common.dataobjects.DReadInfo)
	   */
	  @Override
	  public DLot getOutputLotParentLot( final long lotKey, final  short bomBaseType, final DReadInfo dReadInfo) throws AlleviaServerException {
	    if ( loggedIn == false ) {
	      throw new java.lang.RuntimeException( "Not logged in" );
	    }
	    
	    boolean    processing = true; 
	    DLot dl = null;

	    Exception ex = null;
	    // This allows getRedoRetry() + 1 rounds of up to MAX_RETRY calls each, and the first round
	    // has no delay.
	    for ( int redoIndex = -1; processing && redoIndex < ProxyFactoryAbstract.getRedoRetry(); redoIndex++ ) {
	      if ( redoIndex != -1 ) {
	        long r_int = getRandomInteger();
	        EventLog.logException( ex, ObjectRetrieval2SOAPImpl.this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times.(" + r_int + "," + ProxyFactoryAbstract.getRedoRetry () + ")"  );
	        try {
	          Thread.sleep( r_int );
	        } catch ( InterruptedException e ) {
	          e.printStackTrace();
	        }
	      }
	      
	      for (int i = 0; processing && i < MAX_RETRY; i++) {
	        try {
	          // Re-write arrays to make sure nulls are removed
	          FixArrayWithNullElement.fixObjectArraysAttributesForServer( dReadInfo );
	          dl = port.getOutputLotParentLot(lotKey, bomBaseType, dReadInfo );
	          Object object = FixArrayWithNullElement.fixObjectArraysAttributesForClient( dl );
	          // A null from the port or from the client fix is returned as null.
	          if ( dl == null || object == null ) {
	        	  dl = null;
	            } else {
		              dl = (DLot) dl.getClass().cast( object );
		          }
	          processing = false;
	        } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e1) {
	          AlleviaServerException faultInfo = e1.getFaultInfo();
	          ex = faultInfo;
	          String message = faultInfo.getDError().getMessageId();
	          if (message == null) message = "";
	          // Only ids 0501 and 0502 are retried. Any other fault, or a null id, is thrown on
	          // the first failure.
	          if (message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502") ) {
	        	  if ( i < MAX_RETRY -1) {
	            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
	              }
	        	  else {
	            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

	              // The fault is thrown only when the last attempt of the final redo round fails.
	              // Earlier rounds fall through to the next redo.
	              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
	            	  throw faultInfo;
	              }
	            }
	            
	          } else {
	            throw faultInfo;
	          }
	        } catch (Exception e) {
	        	ex = e;
	          String em = e.getMessage();
	          if ( em == null ) em = "";
	          em = em.toUpperCase();
	          // Only deadlock, timeout and IllegalStateException text is retried, compared after
	          // upper-casing. Any other exception is rethrown at once.
	          if ( em.indexOf( "DATABASE DEAD LOCK") >= 0 || em.indexOf( "DATABASE TIMED OUT")>= 0 || em.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
	              if ( i < MAX_RETRY -1) {
	            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
	              }
	        	  else {
	            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

	              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
	            	  throw e;
	                }
	              }

	          } else {
	            throw e;
	          }
	        }
	      }
	    }
	    return dl;
	  }
	  /* (non-Javadoc)
	   * @see com.allevia.plantops.common.services.ObjectRetrieval2#getOutputLotSourceLot(long, short, com.allevia.plantops.common.dataobjects.DReadInfo)
	   */
	  @Override
	  public DLot getOutputLotSourceLot( final long lotKey, final  short bomBaseType, final  DReadInfo dReadInfo) throws AlleviaServerException {
	    if ( loggedIn == false ) {
	      throw new java.lang.RuntimeException( "Not logged in" );
	    }
	    
	    boolean    processing = true; 
	    DLot dl = null;

	    Exception ex = null;
	    for ( int redoIndex = -1; processing && redoIndex < ProxyFactoryAbstract.getRedoRetry(); redoIndex++ ) {
	      if ( redoIndex != -1 ) {
	        long r_int = getRandomInteger();
	        EventLog.logException( ex, ObjectRetrieval2SOAPImpl.this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times.(" + r_int + "," + ProxyFactoryAbstract.getRedoRetry () + ")"  );
	        try {
	          Thread.sleep( r_int );
	        } catch ( InterruptedException e ) {
	          e.printStackTrace();
	        }
	      }
	      
	      for (int i = 0; processing && i < MAX_RETRY; i++) {
	        try {
	          // Re-write arrays to make sure nulls are removed
	          FixArrayWithNullElement.fixObjectArraysAttributesForServer( dReadInfo );
	          dl = port.getOutputLotSourceLot(lotKey, bomBaseType, dReadInfo);
	          Object object = FixArrayWithNullElement.fixObjectArraysAttributesForClient( dl );
	          // Null from the port or from the client fix gives a null result.
	          if ( dl == null || object == null ) {
	        	  dl = null;
	            } else {
		              dl = (DLot) dl.getClass().cast( object );
		          }
	          processing = false;
	        } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e1) {
	          AlleviaServerException faultInfo = e1.getFaultInfo();
	          ex = faultInfo;
	          String message = faultInfo.getDError().getMessageId();
	          if (message == null) message = "";
	          // Only ids 0501 and 0502 are retried. A null id becomes empty and is thrown
	          // immediately.
	          if (message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502") ) {
	        	  if ( i < MAX_RETRY -1) {
	            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
	              }
	        	  else {
	            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

	              // The fault surfaces only from the last attempt of the final redo round.
	              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
	            	  throw faultInfo;
	              }
	            }
	            
	          } else {
	            throw faultInfo;
	          }
	        } catch (Exception e) {
	        	ex = e;
	          String em = e.getMessage();
	          if ( em == null ) em = "";
	          em = em.toUpperCase();
	          if ( em.indexOf( "DATABASE DEAD LOCK") >= 0 || em.indexOf( "DATABASE TIMED OUT")>= 0 || em.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
	              if ( i < MAX_RETRY -1) {
	            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
	              }
	        	  else {
	            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

	              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
	            	  throw e;
	                }
	              }

	          } else {
	            throw e;
	          }
	        }
	      }
	    }
	    return dl;
	  }
	  /* (non-Javadoc)
	   * @see com.allevia.plantops.common.services.ObjectRetrieval2#getParameters(com.allevia.plantops.common.dataobjects.DFilter, com.allevia.plantops.common.dataobjects.DReadInfo)
	   */
	  @Override
	  public DParameter[] getParameters( final DFilter dfilt, final DReadInfo dReadInfo) throws AlleviaServerException {
		    if ( loggedIn == false ) {
			      throw new java.lang.RuntimeException( "Not logged in" );
			    }
			    
			    boolean    processing = true; 
			    DParameter[] dps = null;

			    Exception ex = null;
			    for ( int redoIndex = -1; processing && redoIndex < ProxyFactoryAbstract.getRedoRetry(); redoIndex++ ) {
			      if ( redoIndex != -1 ) {
			        long r_int = getRandomInteger();
			        EventLog.logException( ex, ObjectRetrieval2SOAPImpl.this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times.(" + r_int + "," + ProxyFactoryAbstract.getRedoRetry () + ")"  );
			        try {
			          Thread.sleep( r_int );
			        } catch ( InterruptedException e ) {
			          e.printStackTrace();
			        }
			      }
			      
			      for (int i = 0; processing && i < MAX_RETRY; i++) {
			        try {
			          // Re-write arrays to make sure nulls are removed
			          FixArrayWithNullElement.fixObjectArraysAttributesForServer( dfilt );
			          FixArrayWithNullElement.fixObjectArraysAttributesForServer( dReadInfo );
			          dps = port.getParameters( dfilt, dReadInfo);
			          Object object = FixArrayWithNullElement.fixObjectArraysAttributesForClient( dps );
			          // A null array from the port, or a null from the client fix, is returned as
			          // null and not as an empty array.
			          if ( dps == null || object == null ) {
			        	  dps = null;
			            } else {
				              // The runtime class of the returned array is used for the cast, so
				              // the result keeps the exact array type the port produced.
				              dps = (DParameter[]) dps.getClass().cast( object );
				          }
			          processing = false;
			        } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e1) {
			          AlleviaServerException faultInfo = e1.getFaultInfo();
			          ex = faultInfo;
			          String message = faultInfo.getDError().getMessageId();
			          if (message == null) message = "";
			          // Only ids 0501 and 0502 are retried. All other faults reach the caller on
			          // the first failure.
			          if (message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502") ) {
			        	  if ( i < MAX_RETRY -1) {
			            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
			              }
			        	  else {
			            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

			              // The fault is thrown only on the last attempt of the final redo round.
			              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
			            	  throw faultInfo;
			                }
			              }
			            
			          } else {
			            throw faultInfo;
			          }
			        } catch (Exception e) {
			        	ex = e;
			          String em = e.getMessage();
			          if ( em == null ) em = "";
			          em = em.toUpperCase();
			          // Only deadlock, timeout and IllegalStateException text is retried. Other
			          // exceptions are rethrown at once.
			          if ( em.indexOf( "DATABASE DEAD LOCK") >= 0 || em.indexOf( "DATABASE TIMED OUT")>= 0 || em.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
			              if ( i < MAX_RETRY -1) {
			            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
			              }
			        	  else {
			            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

			              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
			            	  throw e;	                }
			                }

			          } else {
			            throw e;
			          }
			        }
			      }
			    }
			    
			    return dps;
			  }
	  /* (non-Javadoc)
	   * @see com.allevia.plantops.common.services.ObjectRetrieval2#getParametersForParent(long, short, com.allevia.plantops.common.dataobjects.DReadInfo)
	   */
	  @Override
	  public DParameter[] getParametersForParent( final long parentKey, final short parentType, final DReadInfo dReadInfo) throws AlleviaServerException {
		    if ( loggedIn == false ) {
			      throw new java.lang.RuntimeException( "Not logged in" );
			    }
			    
			    boolean    processing = true; 
			    DParameter[] dps = null;

			    Exception ex = null;
			    for ( int redoIndex = -1; processing && redoIndex < ProxyFactoryAbstract.getRedoRetry(); redoIndex++ ) {
			      if ( redoIndex != -1 ) {
			        long r_int = getRandomInteger();
			        EventLog.logException( ex, ObjectRetrieval2SOAPImpl.this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times.(" + r_int + "," + ProxyFactoryAbstract.getRedoRetry () + ")"  );
			        try {
			          Thread.sleep( r_int );
			        } catch ( InterruptedException e ) {
			          e.printStackTrace();
			        }
			      }
			      
			      for (int i = 0; processing && i < MAX_RETRY; i++) {
			        try {
			          // Re-write arrays to make sure nulls are removed
			          FixArrayWithNullElement.fixObjectArraysAttributesForServer( dReadInfo );
			          dps = port.getParametersForParent( parentKey, parentType, dReadInfo);
			          Object object = FixArrayWithNullElement.fixObjectArraysAttributesForClient( dps );
			          // Null from the port or the fix gives null, not an empty array.
			          if ( dps == null || object == null ) {
			        	  dps = null;
			            } else {
				              dps = (DParameter[]) dps.getClass().cast( object );
				          }
			          processing = false;
			        } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e1) {
			          AlleviaServerException faultInfo = e1.getFaultInfo();
			          ex = faultInfo;
			          String message = faultInfo.getDError().getMessageId();
			          if (message == null) message = "";
			          // Only ids 0501 and 0502 are retried.
			          if (message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502") ) {
			        	  if ( i < MAX_RETRY -1) {
			            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
			              }
			        	  else {
			            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

			              // The fault is thrown only on the last attempt of the final redo round.
			              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
			            	  throw faultInfo;
			                }
			              }
			            
			          } else {
			            throw faultInfo;
			          }
			        } catch (Exception e) {
			        	ex = e;
			          String em = e.getMessage();
			          if ( em == null ) em = "";
			          em = em.toUpperCase();
			          if ( em.indexOf( "DATABASE DEAD LOCK") >= 0 || em.indexOf( "DATABASE TIMED OUT")>= 0 || em.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
			              if ( i < MAX_RETRY -1) {
			            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
			              }
			        	  else {
			            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

			              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
			            	  throw e;	                }
			                }

			          } else {
			            throw e;
			          }
			        }
			      }
			    }
			    
			    return dps;
			  }
	  /* (non-Javadoc)
	   * @see com.allevia.plantops.common.services.ObjectRetrieval2#getPartClassByKey(long, com.allevia.plantops.common.dataobjects.DReadInfo)
	   */
	  @Override
	  public DPartClass getPartClassByKey( long partClassKey, final DReadInfo dReadInfo) throws AlleviaServerException {
		    if ( loggedIn == false ) {
			      throw new java.lang.RuntimeException( "Not logged in" );
			    }
			    
			    boolean    processing = true; 
			    DPartClass dpc = null;

			    Exception ex = null;
			    for ( int redoIndex = -1; processing && redoIndex < ProxyFactoryAbstract.getRedoRetry(); redoIndex++ ) {
			      if ( redoIndex != -1 ) {
			        long r_int = getRandomInteger();
			        EventLog.logException( ex, ObjectRetrieval2SOAPImpl.this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times.(" + r_int + "," + ProxyFactoryAbstract.getRedoRetry () + ")"  );
			        try {
			          Thread.sleep( r_int );
			        } catch ( InterruptedException e ) {
			          e.printStackTrace();
			        }
			      }
			      
			      for (int i = 0; processing && i < MAX_RETRY; i++) {
			        try {
			          // Re-write arrays to make sure nulls are removed
			          FixArrayWithNullElement.fixObjectArraysAttributesForServer( dReadInfo );
			          dpc = port.getPartClassByKey(partClassKey, dReadInfo);
			          Object object = FixArrayWithNullElement.fixObjectArraysAttributesForClient( dpc );
			          // A null from the port or the fix is returned as null.
			          if ( dpc == null || object == null ) {
			        	  dpc = null;
			            } else {
				              dpc = (DPartClass) dpc.getClass().cast( object );
				          }
			          processing = false;
			        } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e1) {
			          AlleviaServerException faultInfo = e1.getFaultInfo();
			          ex = faultInfo;
			          String message = faultInfo.getDError().getMessageId();
			          if (message == null) message = "";
			          // Only ids 0501 and 0502 are retried. Other faults are thrown on the first
			          // failure.
			          if (message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502") ) {
			        	  if ( i < MAX_RETRY -1) {
			            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
			              }
			        	  else {
			            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

			              // The fault is thrown only on the last attempt of the final redo round.
			              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
			            	  throw faultInfo;
			                }
			              }
			            
			          } else {
			            throw faultInfo;
			          }
			        } catch (Exception e) {
			        	ex = e;
			          String em = e.getMessage();
			          if ( em == null ) em = "";
			          em = em.toUpperCase();
			          if ( em.indexOf( "DATABASE DEAD LOCK") >= 0 || em.indexOf( "DATABASE TIMED OUT")>= 0 || em.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
			              if ( i < MAX_RETRY -1) {
			            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
			              }
			        	  else {
			            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

			              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
			            	  throw e;	                }
			                }

			          } else {
			            throw e;
			          }
			        }
			      }
			    }
			    
			    return dpc;
			  }
	  /* (non-Javadoc)
	   * @see com.allevia.plantops.common.services.ObjectRetrieval2#getPartClassByName(java.lang.String, com.allevia.plantops.common.dataobjects.DReadInfo)
	   */
	  @Override
	  public DPartClass getPartClassByName(  String name, final DReadInfo dReadInfo) throws AlleviaServerException {
		    if ( loggedIn == false ) {
			      throw new java.lang.RuntimeException( "Not logged in" );
			    }
			    
			    boolean    processing = true; 
			    DPartClass dpc = null;

			    Exception ex = null;
			    for ( int redoIndex = -1; processing && redoIndex < ProxyFactoryAbstract.getRedoRetry(); redoIndex++ ) {
			      if ( redoIndex != -1 ) {
			        long r_int = getRandomInteger();
			        EventLog.logException( ex, ObjectRetrieval2SOAPImpl.this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times.(" + r_int + "," + ProxyFactoryAbstract.getRedoRetry () + ")"  );
			        try {
			          Thread.sleep( r_int );
			        } catch ( InterruptedException e ) {
			          e.printStackTrace();
			        }
			      }
			      
			      for (int i = 0; processing && i < MAX_RETRY; i++) {
			        try {
			          // Re-write arrays to make sure nulls are removed
			          FixArrayWithNullElement.fixObjectArraysAttributesForServer( dReadInfo );
			          dpc = port.getPartClassByName(name, dReadInfo);
			          Object object = FixArrayWithNullElement.fixObjectArraysAttributesForClient( dpc );
			          // A null from the port or the fix is returned as null.
			          if ( dpc == null || object == null ) {
			        	  dpc = null;
			            } else {
				              dpc = (DPartClass) dpc.getClass().cast( object );
				          }
			          processing = false;
			        } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e1) {
			          AlleviaServerException faultInfo = e1.getFaultInfo();
			          ex = faultInfo;
			          String message = faultInfo.getDError().getMessageId();
			          if (message == null) message = "";
			          // Only ids 0501 and 0502 are retried.
			          if (message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502") ) {
			        	  if ( i < MAX_RETRY -1) {
			            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
			              }
			        	  else {
			            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

			              // The fault is thrown only on the last attempt of the final redo round.
			              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
			            	  throw faultInfo;
			                }
			              }
			            
			          } else {
			            throw faultInfo;
			          }
			        } catch (Exception e) {
			        	ex = e;
			          String em = e.getMessage();
			          if ( em == null ) em = "";
			          em = em.toUpperCase();
			          if ( em.indexOf( "DATABASE DEAD LOCK") >= 0 || em.indexOf( "DATABASE TIMED OUT")>= 0 || em.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
			              if ( i < MAX_RETRY -1) {
			            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
			              }
			        	  else {
			            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

			              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
			            	  throw e;	                }
			                }

			          } else {
			            throw e;
			          }
			        }
			      }
			    }
			    
			    return dpc;
			  }
	@Override
	public com.allevia.plantops.common.dataobjects.DPartClass[] getPartClasses(
			com.allevia.plantops.common.dataobjects.DFilter filter,
			com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// Every call fails fast with a RuntimeException before any remote call while loggedIn is
		// false, so no retry or logging happens in that case.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		com.allevia.plantops.common.dataobjects.DPartClass[] result = null;
		Exception ex = null;
		boolean success = false;
		// The outer pass starts at -1 so the first pass runs without a pause; each further pass is
		// a "redo" after a delay. The total number of passes is getRedoRetry() + 1, and each pass
		// makes up to MAX_RETRY calls. For example, with MAX_RETRY = 4 and getRedoRetry() = 2,
		// there are at most 3 passes, 12 remote calls and 2 sleeps. With getRedoRetry() = 0 the
		// method still runs exactly one pass.
		for (int j = -1; !success && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			// The pause and the "redo" log entry only come after a whole pass has used up its
			// inner retries. ex then holds the last failure from that pass.
			if (j != -1) {
				final long time = getRandomInteger();
				EventLog
						.logException(
								ex,
								this,
								" Please ignore this error. "
										+ "This transaction is redo retry "
										+ (j + 1) + " times." + "(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// If the sleep is interrupted, the trace is printed and the next pass starts
					// at once. The interrupt is not passed on to the caller.
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			// The inner loop stops as soon as one call succeeds. A failure that does not count as
			// retryable is rethrown at once and leaves both loops.
			for (int i = 0; !success && i < ObjectRetrieval2SOAPImpl.MAX_RETRY; i++) {
				try {

					// The arguments are prepared for the server again on every attempt, so the
					// same filter and readInfo objects pass through this step once per try.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							readInfo);

					result = port.getPartClasses(filter, readInfo);

					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(result);

					// The client-side result is cast back to the runtime class of the array the
					// server returned. A null from the server, or a null from the client-side
					// step, makes the method return null rather than an empty array.
					result = (result != null) && (obj != null) ? (com.allevia.plantops.common.dataobjects.DPartClass[]) result
							.getClass().cast(obj)
							: null;

					// This is the only place success is set. Setting it ends both loops and lets
					// result be returned.
					success = true;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {

					com.allevia.plantops.common.exceptions.AlleviaServerException exception = e
							.getFaultInfo();

					// This failure is kept in ex so that the next "redo" log entry can report it.
					ex = exception;

					String messId = exception.getDError().getMessageId();
					// A null message id is treated as empty, so it never matches and the fault is
					// rethrown without a retry.
					messId = messId == null ? "" : messId;
					// Only server faults with message id 0501 or 0502 are retried. The comparison
					// ignores case, and every other fault goes straight to the caller.
					if (messId.equalsIgnoreCase("0501")
							|| messId.equalsIgnoreCase("0502")) {

						// Before the last inner attempt the fault is only logged, and the loop
						// tries again with no pause.
						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											exception,
											this,
											". All retries have failed for this transaction..");
							// A retryable fault is thrown only on the last inner attempt of the
							// last pass. On an earlier pass it is logged, and the outer loop
							// pauses and starts a new pass.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				} catch (Exception exception) {
					ex = exception;
					String message = exception.getMessage();
					// The message is upper-cased, so the text checks below ignore case. A null
					// message becomes empty and is never retried.
					message = (message == null ? "" : message).toUpperCase();
					// Only messages that mention a database deadlock, a database timeout or an
					// IllegalStateException are retried. Every other exception is rethrown at
					// once.
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog
									.logException(exception, this,
											". All retries have failed for this transaction..");
							// As with server faults, the exception reaches the caller only when
							// both the inner and the outer retry budgets are spent.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				}
			}
		}

		// This is reached only after a successful call, so result is the converted server answer,
		// which may be null.
		return result;
	}
	@Override
	public com.allevia.plantops.common.dataobjects.DPath[] getPaths(
			long parentSpindleId,
			short parentSpindleType,
			long childSpindleId,
			short childSpindleType,
			long contextSpindleId,
			com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// The same retry scheme as getPartClasses applies here. Only readInfo is prepared for the
		// server, because the other arguments are primitives.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		com.allevia.plantops.common.dataobjects.DPath[] result = null;
		Exception ex = null;
		boolean success = false;
		// There are getRedoRetry() + 1 passes of up to MAX_RETRY calls each, with a pause before
		// every pass except the first.
		for (int j = -1; !success && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				final long time = getRandomInteger();
				EventLog
						.logException(
								ex,
								this,
								" Please ignore this error. "
										+ "This transaction is redo retry "
										+ (j + 1) + " times." + "(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; !success && i < ObjectRetrieval2SOAPImpl.MAX_RETRY; i++) {
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							readInfo);

					result = port.getPaths(parentSpindleId, parentSpindleType,
							childSpindleId, childSpindleType,
							contextSpindleId, readInfo);

					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(result);

					result = (result != null) && (obj != null) ? (com.allevia.plantops.common.dataobjects.DPath[]) result
							.getClass().cast(obj)
							: null;

					success = true;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {

					com.allevia.plantops.common.exceptions.AlleviaServerException exception = e
							.getFaultInfo();

					ex = exception;

					String messId = exception.getDError().getMessageId();
					messId = messId == null ? "" : messId;
					// Only server faults 0501 and 0502 are retried. Any other id, or a null id, is
					// thrown to the caller at once.
					if (messId.equalsIgnoreCase("0501")
							|| messId.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											exception,
											this,
											". All retries have failed for this transaction..");
							// The fault is thrown only when the last inner attempt of the last
							// pass fails.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				} catch (java.lang.Exception exception) {
					ex = exception;
					String message = exception.getMessage();
					message = (message == null ? "" : message).toUpperCase();
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog
									.logException(exception, this,
											". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				}
			}
		}

		// Null is returned when the server answered with null.
		return result;
	}
	@Override
	public com.allevia.plantops.common.dataobjects.DPath[] getPathsByStatus(
			boolean status,
			long parentSpindleId,
			short parentSpindleType,
			long childSpindleId,
			short childSpindleType,
			long contextSpindleId,
			com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// This has the same retry scheme as getPaths, with the status flag passed through
		// unchanged.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		com.allevia.plantops.common.dataobjects.DPath[] result = null;
		Exception ex = null;
		boolean success = false;
		// There are getRedoRetry() + 1 passes of up to MAX_RETRY calls each; the first pass does
		// not pause.
		for (int j = -1; !success && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				final long time = getRandomInteger();
				EventLog
						.logException(
								ex,
								this,
								" Please ignore this error. "
										+ "This transaction is redo retry "
										+ (j + 1) + " times." + "(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; !success && i < ObjectRetrieval2SOAPImpl.MAX_RETRY; i++) {
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							readInfo);

					result = port.getPathsByStatus(status, parentSpindleId,
							parentSpindleType, childSpindleId,
							childSpindleType, contextSpindleId, readInfo);

					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(result);

					result = (result != null) && (obj != null) ? (com.allevia.plantops.common.dataobjects.DPath[]) result
							.getClass().cast(obj)
							: null;

					success = true;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {

					com.allevia.plantops.common.exceptions.AlleviaServerException exception = e
							.getFaultInfo();

					ex = exception;

					String messId = exception.getDError().getMessageId();
					messId = messId == null ? "" : messId;
					if (messId.equalsIgnoreCase("0501")
							|| messId.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											exception,
											this,
											". All retries have failed for this transaction..");
							// The exception leaves the method only after every inner and outer
							// retry has been used.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				} catch (java.lang.Exception exception) {
					ex = exception;
					String message = exception.getMessage();
					message = (message == null ? "" : message).toUpperCase();
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog
									.logException(exception, this,
											". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				}
			}
		}

		return result;
	}
	@Override
	public com.allevia.plantops.common.dataobjects.DPort[] getPorts(
			com.allevia.plantops.common.dataobjects.DFilter filter,
			com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// This has the same retry scheme as getPartClasses. Both filter and readInfo are prepared
		// again before each call.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		com.allevia.plantops.common.dataobjects.DPort[] result = null;
		Exception ex = null;
		boolean success = false;
		// There are getRedoRetry() + 1 passes of up to MAX_RETRY calls each; the first pass does
		// not pause.
		for (int j = -1; !success && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				final long time = getRandomInteger();
				EventLog
						.logException(
								ex,
								this,
								" Please ignore this error. "
										+ "This transaction is redo retry "
										+ (j + 1) + " times." + "(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; !success && i < ObjectRetrieval2SOAPImpl.MAX_RETRY; i++) {
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							readInfo);

					result = port.getPorts(filter, readInfo);

					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(result);

					result = (result != null) && (obj != null) ? (com.allevia.plantops.common.dataobjects.DPort[]) result
							.getClass().cast(obj)
							: null;

					success = true;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {

					com.allevia.plantops.common.exceptions.AlleviaServerException exception = e
							.getFaultInfo();

					ex = exception;

					String messId = exception.getDError().getMessageId();
					messId = messId == null ? "" : messId;
					if (messId.equalsIgnoreCase("0501")
							|| messId.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											exception,
											this,
											". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				} catch (java.lang.Exception exception) {
					ex = exception;
					String message = exception.getMessage();
					message = (message == null ? "" : message).toUpperCase();
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog
									.logException(exception, this,
											". All retries have failed for this transaction..");
							// The exception leaves the method only after every inner and outer
							// retry has been used.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				}
			}
		}

		return result;
	}
	@Override
	public com.allevia.plantops.common.dataobjects.DPort[] getPortsByKeys(
			long[] keys)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// This has the same retry scheme as the other queries. The key array is the only argument.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		com.allevia.plantops.common.dataobjects.DPort[] result = null;
		Exception ex = null;
		boolean success = false;
		// There are getRedoRetry() + 1 passes of up to MAX_RETRY calls each; the first pass does
		// not pause.
		for (int j = -1; !success && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				final long time = getRandomInteger();
				EventLog
						.logException(
								ex,
								this,
								" Please ignore this error. "
										+ "This transaction is redo retry "
										+ (j + 1) + " times." + "(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; !success && i < ObjectRetrieval2SOAPImpl.MAX_RETRY; i++) {
				try {

					// The key array goes through the same server preparation as the object
					// arguments, and the value it returns is used for the call.
					Object fv = FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(keys);
					// A null keys array, or a null from the preparation step, is replaced by an
					// empty array, so the server never receives null. keys is reassigned here, so
					// later attempts start from the prepared or empty array instead of the
					// caller's original.
					keys = (keys != null) && (fv != null) ? (long[]) keys
							.getClass().cast(fv)
							: new long[0];

					result = port.getPortsByKeys(keys);

					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(result);

					result = (result != null) && (obj != null) ? (com.allevia.plantops.common.dataobjects.DPort[]) result
							.getClass().cast(obj)
							: null;

					success = true;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {

					com.allevia.plantops.common.exceptions.AlleviaServerException exception = e
							.getFaultInfo();

					ex = exception;

					String messId = exception.getDError().getMessageId();
					messId = messId == null ? "" : messId;
					if (messId.equalsIgnoreCase("0501")
							|| messId.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											exception,
											this,
											". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				} catch (java.lang.Exception exception) {
					ex = exception;
					String message = exception.getMessage();
					message = (message == null ? "" : message).toUpperCase();
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog
									.logException(exception, this,
											". All retries have failed for this transaction..");
							// The exception leaves the method only after every inner and outer
							// retry has been used.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				}
			}
		}

		return result;
	}
	@Override
	public com.allevia.plantops.common.dataobjects.DPort[] getPortsForOwner(
			long spindleId,
			short spindleType,
			com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// This has the same retry scheme as the other queries, with the owner's id and type passed
		// through unchanged.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		com.allevia.plantops.common.dataobjects.DPort[] result = null;
		Exception ex = null;
		boolean success = false;
		// There are getRedoRetry() + 1 passes of up to MAX_RETRY calls each; the first pass does
		// not pause.
		for (int j = -1; !success && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				final long time = getRandomInteger();
				EventLog
						.logException(
								ex,
								this,
								" Please ignore this error. "
										+ "This transaction is redo retry "
										+ (j + 1) + " times." + "(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; !success && i < ObjectRetrieval2SOAPImpl.MAX_RETRY; i++) {
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							readInfo);

					result = port.getPortsForOwner(spindleId, spindleType,
							readInfo);

					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(result);

					result = (result != null) && (obj != null) ? (com.allevia.plantops.common.dataobjects.DPort[]) result
							.getClass().cast(obj)
							: null;

					success = true;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {

					com.allevia.plantops.common.exceptions.AlleviaServerException exception = e
							.getFaultInfo();

					ex = exception;

					String messId = exception.getDError().getMessageId();
					messId = messId == null ? "" : messId;
					if (messId.equalsIgnoreCase("0501")
							|| messId.equalsIgnoreCase("0502")) {

						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											exception,
											this,
											". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				} catch (java.lang.Exception exception) {
					ex = exception;
					String message = exception.getMessage();
					message = (message == null ? "" : message).toUpperCase();
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. "
											+ "This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog
									.logException(exception, this,
											". All retries have failed for this transaction..");
							// The exception leaves the method only after every inner and outer
							// retry has been used.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else
						throw exception;
				}
			}
		}

		// Null is returned when the server answered with null.
		return result;
	}
    /**
     * Retry budget: redoConter runs from -1 up to getRedoRetry() - 1, so there are getRedoRetry()
     * + 1 rounds of up to MAX_RETRY attempts each. With getRedoRetry() == 2 and MAX_RETRY == 4,
     * that is 3 rounds × 4 = 12 attempts at most. Only the first round starts without a sleep. If
     * getRedoRetry() is 0, one round runs and its last failure is thrown. If it is negative, the
     * port is never called and null is returned.
     */
    public DProcessBom getProcessBomByKey(long key, DReadInfo info)
    throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        boolean done = false;
        // Starting at -1 marks the first round. That round skips the random sleep, and it still
        // lets the final-round test (redoConter == getRedoRetry() - 1) hold when getRedoRetry() is
        // 0.
        int redoConter = -1;

        DProcessBom returnData = null;
        Object obj = null;

        Exception lastException = null;

        // getRedoRetry() is read again on every check. A value that changes mid-call changes both
        // the number of rounds and which round rethrows.
        while ( !done && redoConter < ProxyFactoryAbstract.getRedoRetry())
        {
            // Between rounds the thread sleeps for a random time from getRandomInteger() before
            // retrying. The last failure is logged together with the sleep time and the redo
            // limit.
            if (redoConter != -1)
            {
                long ms = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoConter + 1) + " times." + "(" + ms +","+ ProxyFactoryAbstract.getRedoRetry()  + ")");

                try
                {
                    Thread.sleep(ms);
                }

                catch (InterruptedException e)
                {
                    // An interrupt only prints a stack trace, and the retry goes on. Because the
                    // InterruptedException was thrown, the thread's interrupt status is now clear,
                    // so callers further up will not see it.
                    e.printStackTrace();
                }
            }

            int counter = 0;

            // Attempts inside one round follow each other with no delay. The loop leaves early as
            // soon as one attempt succeeds (done).
            while (!done && counter < MAX_RETRY)
            {
                try
                {
                    // The server-side array fix runs again before every attempt on the same
                    // argument objects. It must therefore give the same result when applied
                    // repeatedly.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    returnData = port.getProcessBomByKey(key, info);
                    obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnData);
                    // If the client-side fix yields null, the result becomes null even when the
                    // server returned data. The cast uses the runtime class of the reply, so an
                    // object of another class throws ClassCastException. That exception goes to
                    // the generic handler below, and is rethrown unless its message matches a
                    // retryable text.
                    returnData = (returnData != null && obj != null) ? (DProcessBom)returnData.getClass().cast(obj) : null;
                    done = true;
                }

                catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    lastException = dse;

                    // Only message ids 0501 and 0502 (case-insensitive) are retried. Any other id,
                    // including a missing one that has been mapped to "", is thrown at once with
                    // no further attempts.
                    String messageCode = dse.getDError().getMessageId();

                    if ( messageCode == null )
                    {
                        messageCode = "";
                    }

                    if ( !( messageCode.equalsIgnoreCase("0501") || messageCode.equalsIgnoreCase("0502")))
                    {
                        throw dse;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(dse,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " time(s).");
                    }

                    else
                    {
                        // This branch runs on the last attempt of a round. The fault is rethrown
                        // only in the final round. In earlier rounds the inner loop ends and the
                        // next round starts after the sleep.
                        EventLog.logException(dse,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw dse;
                        }
                    }
                }

                catch (Exception e)
                {
                    // Other failures are retried only when the upper-cased message contains the
                    // deadlock, timeout or IllegalStateException text. A null message becomes "",
                    // so it never matches and is thrown at once.
                    lastException = e;
                    String message = e.getMessage();
                    if ( message == null )
                    {
                        message = "";
                    }
                    else
                    {
                        message = message.toUpperCase();
                    }

                    // The match is on a substring anywhere in the message, so wrapped messages
                    // that contain these texts are retried as well.
                    if ( (message.indexOf("DATABASE DEAD LOCK")) < 0 &&
                         (message.indexOf("DATABASE TIMED OUT")) < 0 &&
                         (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")) < 0)
                    {
                        throw e;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " times.");
                    }

                    else
                    {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw e;
                        }
                    }
                }

                // This counts attempts that failed and were tolerated. A success leaves through
                // done, so it is never counted.
                counter++;

            }

            // This moves to the next round even after a success. The outer loop then ends through
            // done.
            redoConter++;
        }

        // The result is null when the server or the client-side fix returned null.
        return returnData;
    }
    /**
     * This uses the same retry scheme as getProcessBomByKey. Both filter and info are passed
     * through the server-side fix before each attempt.
     */
    public DProcessBom[] getProcessBoms(DFilter filter, DReadInfo info)
    throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        boolean done = false;
        int redoConter = -1;

        DProcessBom[] returnData = null;
        Object obj = null;

        Exception lastException = null;

        while ( !done && redoConter < ProxyFactoryAbstract.getRedoRetry())
        {
            if (redoConter != -1)
            {
                long ms = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoConter + 1) + " times." + "(" + ms +","+ ProxyFactoryAbstract.getRedoRetry()  + ")");

                try
                {
                    Thread.sleep(ms);
                }

                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            int counter = 0;

            while (!done && counter < MAX_RETRY)
            {
                try
                {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    returnData = port.getProcessBoms(filter, info);
                    obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnData);
                    // The array result is cast through its own runtime array class. A null from
                    // the client-side fix turns the whole result into null.
                    returnData = (returnData != null && obj != null) ? (DProcessBom[])returnData.getClass().cast(obj) : null;
                    done = true;
                }

                catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    lastException = dse;

                    String messageCode = dse.getDError().getMessageId();

                    if ( messageCode == null )
                    {
                        messageCode = "";
                    }

                    if ( !( messageCode.equalsIgnoreCase("0501") || messageCode.equalsIgnoreCase("0502")))
                    {
                        throw dse;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(dse,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " time(s).");
                    }

                    else
                    {
                        EventLog.logException(dse,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw dse;
                        }
                    }
                }

                catch (Exception e)
                {
                    lastException = e;
                    String message = e.getMessage();
                    if ( message == null )
                    {
                        message = "";
                    }
                    else
                    {
                        message = message.toUpperCase();
                    }

                    if ( (message.indexOf("DATABASE DEAD LOCK")) < 0 &&
                         (message.indexOf("DATABASE TIMED OUT")) < 0 &&
                         (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")) < 0)
                    {
                        throw e;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " times.");
                    }

                    else
                    {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw e;
                        }
                    }
                }

                counter++;

            }

            redoConter++;
        }

        return returnData;
    }
    /**
     * This uses the same retry scheme as getProcessBomByKey. classHint is passed to the port
     * unchanged.
     */
    public DProcessOrder getProcessOrderByKey(long key, short classHint, DReadInfo info)
    throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        boolean done = false;
        int redoConter = -1;

        DProcessOrder returnData = null;
        Object obj = null;

        Exception lastException = null;

        while ( !done && redoConter < ProxyFactoryAbstract.getRedoRetry())
        {
            if (redoConter != -1)
            {
                long ms = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoConter + 1) + " times." + "(" + ms +","+ ProxyFactoryAbstract.getRedoRetry()  + ")");

                try
                {
                    Thread.sleep(ms);
                }

                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            int counter = 0;

            while (!done && counter < MAX_RETRY)
            {
                try
                {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    returnData = port.getProcessOrderByKey(key, classHint, info);
                    obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnData);
                    // A null from either the server or the client-side fix gives a null order.
                    returnData = (returnData != null && obj != null) ? (DProcessOrder)returnData.getClass().cast(obj) : null;
                    done = true;
                }

                catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    lastException = dse;

                    String messageCode = dse.getDError().getMessageId();

                    if ( messageCode == null )
                    {
                        messageCode = "";
                    }

                    if ( !( messageCode.equalsIgnoreCase("0501") || messageCode.equalsIgnoreCase("0502")))
                    {
                        throw dse;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(dse,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " time(s).");
                    }

                    else
                    {
                        EventLog.logException(dse,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw dse;
                        }
                    }
                }

                catch (Exception e)
                {
                    lastException = e;
                    String message = e.getMessage();
                    if ( message == null )
                    {
                        message = "";
                    }
                    else
                    {
                        message = message.toUpperCase();
                    }

                    if ( (message.indexOf("DATABASE DEAD LOCK")) < 0 &&
                         (message.indexOf("DATABASE TIMED OUT")) < 0 &&
                         (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")) < 0)
                    {
                        throw e;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " times.");
                    }

                    else
                    {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw e;
                        }
                    }
                }

                counter++;

            }

            redoConter++;
        }

        return returnData;
    }
    /**
     * This uses the same retry scheme as getProcessBomByKey, with the lookup made by name instead
     * of key.
     */
    public DProcessOrder getProcessOrderByName(String name, short classHint, DReadInfo info)
    throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        boolean done = false;
        int redoConter = -1;

        DProcessOrder returnData = null;
        Object obj = null;

        Exception lastException = null;

        while ( !done && redoConter < ProxyFactoryAbstract.getRedoRetry())
        {
            if (redoConter != -1)
            {
                long ms = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoConter + 1) + " times." + "(" + ms +","+ ProxyFactoryAbstract.getRedoRetry()  + ")");

                try
                {
                    Thread.sleep(ms);
                }

                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            int counter = 0;

            while (!done && counter < MAX_RETRY)
            {
                try
                {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    returnData = port.getProcessOrderByName(name, classHint, info);
                    obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnData);
                    returnData = (returnData != null && obj != null) ? (DProcessOrder)returnData.getClass().cast(obj) : null;
                    done = true;
                }

                catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    lastException = dse;

                    String messageCode = dse.getDError().getMessageId();

                    if ( messageCode == null )
                    {
                        messageCode = "";
                    }

                    if ( !( messageCode.equalsIgnoreCase("0501") || messageCode.equalsIgnoreCase("0502")))
                    {
                        throw dse;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(dse,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " time(s).");
                    }

                    else
                    {
                        EventLog.logException(dse,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw dse;
                        }
                    }
                }

                catch (Exception e)
                {
                    lastException = e;
                    String message = e.getMessage();
                    if ( message == null )
                    {
                        message = "";
                    }
                    else
                    {
                        message = message.toUpperCase();
                    }

                    if ( (message.indexOf("DATABASE DEAD LOCK")) < 0 &&
                         (message.indexOf("DATABASE TIMED OUT")) < 0 &&
                         (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")) < 0)
                    {
                        throw e;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " times.");
                    }

                    else
                    {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw e;
                        }
                    }
                }

                counter++;

            }

            redoConter++;
        }

        return returnData;
    }
    /**
     * This uses the same retry scheme. The count is a primitive and goes through no client-side
     * fix. If no attempt is made (negative getRedoRetry()), the method returns 0.
     */
    public long getProcessOrderCount(DFilter filter, DReadInfo info)
    throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        boolean done = false;
        int redoConter = -1;

        // 0 is returned only when the port was never reached. Every path that fails after a call
        // ends in a throw.
        long returnData = 0;

        Exception lastException = null;

        while ( !done && redoConter < ProxyFactoryAbstract.getRedoRetry())
        {
            if (redoConter != -1)
            {
                long ms = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoConter + 1) + " times." + "(" + ms +","+ ProxyFactoryAbstract.getRedoRetry()  + ")");

                try
                {
                    Thread.sleep(ms);
                }

                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            int counter = 0;

            while (!done && counter < MAX_RETRY)
            {
                try
                {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    returnData = port.getProcessOrderCount(filter, info);
                    done = true;
                }

                catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    lastException = dse;

                    String messageCode = dse.getDError().getMessageId();

                    if ( messageCode == null )
                    {
                        messageCode = "";
                    }

                    if ( !( messageCode.equalsIgnoreCase("0501") || messageCode.equalsIgnoreCase("0502")))
                    {
                        throw dse;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(dse,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " time(s).");
                    }

                    else
                    {
                        EventLog.logException(dse,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw dse;
                        }
                    }
                }

                catch (Exception e)
                {
                    lastException = e;
                    String message = e.getMessage();
                    if ( message == null )
                    {
                        message = "";
                    }
                    else
                    {
                        message = message.toUpperCase();
                    }

                    if ( (message.indexOf("DATABASE DEAD LOCK")) < 0 &&
                         (message.indexOf("DATABASE TIMED OUT")) < 0 &&
                         (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")) < 0)
                    {
                        throw e;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " times.");
                    }

                    else
                    {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw e;
                        }
                    }
                }

                counter++;

            }

            redoConter++;
        }

        return returnData;
    }
    /**
     * This uses the same retry scheme. The returned item array is passed through the client-side
     * fix and recast to its own runtime class.
     */
    public DProcessOrderItem[] getProcessOrderItems(DFilter filter, DReadInfo info)
    throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        boolean done = false;
        int redoConter = -1;

        DProcessOrderItem[] returnData = null;
        Object obj = null;

        Exception lastException = null;

        while ( !done && redoConter < ProxyFactoryAbstract.getRedoRetry())
        {
            if (redoConter != -1)
            {
                long ms = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoConter + 1) + " times." + "(" + ms +","+ ProxyFactoryAbstract.getRedoRetry()  + ")");

                try
                {
                    Thread.sleep(ms);
                }

                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            int counter = 0;

            while (!done && counter < MAX_RETRY)
            {
                try
                {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    returnData = port.getProcessOrderItems(filter, info);
                    obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnData);
                    returnData = (returnData != null && obj != null) ? (DProcessOrderItem[])returnData.getClass().cast(obj) : null;
                    done = true;
                }

                catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    lastException = dse;

                    String messageCode = dse.getDError().getMessageId();

                    if ( messageCode == null )
                    {
                        messageCode = "";
                    }

                    if ( !( messageCode.equalsIgnoreCase("0501") || messageCode.equalsIgnoreCase("0502")))
                    {
                        throw dse;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(dse,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " time(s).");
                    }

                    else
                    {
                        EventLog.logException(dse,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw dse;
                        }
                    }
                }

                catch (Exception e)
                {
                    lastException = e;
                    String message = e.getMessage();
                    if ( message == null )
                    {
                        message = "";
                    }
                    else
                    {
                        message = message.toUpperCase();
                    }

                    if ( (message.indexOf("DATABASE DEAD LOCK")) < 0 &&
                         (message.indexOf("DATABASE TIMED OUT")) < 0 &&
                         (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")) < 0)
                    {
                        throw e;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " times.");
                    }

                    else
                    {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw e;
                        }
                    }
                }

                counter++;

            }

            redoConter++;
        }

        return returnData;
    }
    /**
     * This uses the same retry scheme. filter and info are fixed for the server before each
     * attempt, and classHint is passed through unchanged.
     */
    public DProcessOrder[] getProcessOrders(DFilter filter, short classHint, DReadInfo info)
    throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        boolean done = false;
        int redoConter = -1;

        DProcessOrder[] returnData = null;
        Object obj = null;

        Exception lastException = null;

        while ( !done && redoConter < ProxyFactoryAbstract.getRedoRetry())
        {
            if (redoConter != -1)
            {
                long ms = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoConter + 1) + " times." + "(" + ms +","+ ProxyFactoryAbstract.getRedoRetry()  + ")");

                try
                {
                    Thread.sleep(ms);
                }

                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            int counter = 0;

            while (!done && counter < MAX_RETRY)
            {
                try
                {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    returnData = port.getProcessOrders(filter, classHint, info);
                    obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnData);
                    // A null array from the client-side fix makes the method return null, not an
                    // empty array.
                    returnData = (returnData != null && obj != null) ? (DProcessOrder[])returnData.getClass().cast(obj) : null;
                    done = true;
                }

                catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    lastException = dse;

                    String messageCode = dse.getDError().getMessageId();

                    if ( messageCode == null )
                    {
                        messageCode = "";
                    }

                    if ( !( messageCode.equalsIgnoreCase("0501") || messageCode.equalsIgnoreCase("0502")))
                    {
                        throw dse;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(dse,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " time(s).");
                    }

                    else
                    {
                        EventLog.logException(dse,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw dse;
                        }
                    }
                }

                catch (Exception e)
                {
                    lastException = e;
                    String message = e.getMessage();
                    if ( message == null )
                    {
                        message = "";
                    }
                    else
                    {
                        message = message.toUpperCase();
                    }

                    if ( (message.indexOf("DATABASE DEAD LOCK")) < 0 &&
                         (message.indexOf("DATABASE TIMED OUT")) < 0 &&
                         (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")) < 0)
                    {
                        throw e;
                    }

                    else if (counter < (MAX_RETRY - 1) )
                    {
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (counter + 1) + " times.");
                    }

                    else
                    {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");

                        if (redoConter == ProxyFactoryAbstract.getRedoRetry() -1)
                        {
                            throw e;
                        }
                    }
                }

                counter++;

            }

            redoConter++;
        }

        return returnData;
    }
	public DProducedSublotInfo[] getProducedSublotInfos(DFilter plFilter, DReadInfo info)
			throws AlleviaServerException {
		// This is an unchecked exception, not a AlleviaServerException, so callers catching only
		// the declared exception will not see it.
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		DProducedSublotInfo[] result = null;

        boolean bNeedToRedo = true;
        Exception cachedException = null;
        // iter starts at -1, so a redo count of R gives R+1 passes. With R of 0 there is one pass.
        // A negative R means the port is never called and null is returned.
        for(int iter = -1; bNeedToRedo && iter < ProxyFactoryAbstract.getRedoRetry(); iter++)
        {
            //wait before retry (except for the first time)
            if(iter!= -1) {
                // The pause happens only between passes, never between the inner attempts, which
                // follow each other with no delay.
                long waitInSec = getRandomInteger();
                EventLog.logException(cachedException, this
                        , " Please ignore this error. This transaction is redo retry " + (iter + 1) + " times.(" + waitInSec + "," + ProxyFactoryAbstract.getRedoRetry() +")");
                try {
                    // Catching InterruptedException clears the thread's interrupt flag. The retry
                    // carries on after an interrupt instead of stopping.
                    Thread.sleep(waitInSec);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // bNeedToRedo is also the outer loop's condition, so one success here ends both loops.
            for (int i = 0; bNeedToRedo && i < MAX_RETRY; i++) {
                try {

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - SERVER =====*/
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(plFilter);
                    // This runs again on every attempt, against the same argument objects each
                    // time.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

                    result = port.getProducedSublotInfos(plFilter, info);

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - CLIENT =====*/
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // If the client-side fix returns null, the method returns null even though the
                    // server sent a result. A ClassCastException from cast() lands in the generic
                    // catch below and is rethrown, because its message matches none of the retry
                    // texts.
                    result = result != null && temp != null ? (DProducedSublotInfo[])
                            result.getClass().cast(temp) : null;

                    bNeedToRedo = false;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException de) {
                    // Remembered so the next pass's pause can log the error that caused it.
                    cachedException = de.getFaultInfo();
                    String messageId = de.getFaultInfo().getDError().getMessageId();
                    // A null message id is normalised to "" so the comparisons below cannot throw
                    // on it.
                    messageId = messageId == null ? "" : messageId;

                    // Only these two fault ids are retried. Any other server fault is rethrown on
                    // its first occurrence.
                    if (messageId.equalsIgnoreCase("0501") ||
                            messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1)
                            EventLog.logException(de.getFaultInfo(), this
                                    , ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        else {
                            EventLog.logException(de.getFaultInfo(), this
                                    , ". All retries have failed for this transaction..");
                            // When the inner attempts are spent on an earlier pass, nothing is
                            // thrown. The inner loop ends with bNeedToRedo still true and the
                            // outer loop starts another pass. Only the final pass throws.
                            if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
                                throw de.getFaultInfo();
                        }
                    } else
                        throw de.getFaultInfo();

                } catch (Exception e) {
                    cachedException = e;
                    String message = e.getMessage();
                    // The message is upper-cased so the checks below match regardless of case. A
                    // null message becomes "" and matches nothing, so it is rethrown.
                    message = message == null ? "" : message.toUpperCase();

                    // Retry is chosen by matching text in the message, not by exception type. An
                    // exception whose message carries one of these texts is retried whatever its
                    // class.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY - 1)
                            EventLog.logException(e, this
                                    , ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        else {
                            EventLog.logException(e, this
                                    , ". All retries have failed for this transaction..");
                            // This follows the same rule as the fault branch: throw only on the
                            // last attempt of the last pass.
                            if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
                                throw e;
                        }
                    } else
                        throw e;
                }
            }//for MAX_RETRY
        } //for redo retry

		// Reached after a success. With a negative redo count, the loops never run and this
		// returns null.
		return result;
	}
	/**
	 * Same retry scheme as getProducedSublotInfos, for a single report looked up by key.
	 */
	public DReport getReportByKey(long plKey, DReadInfo info)
			throws AlleviaServerException {
		// This unchecked exception is thrown before any call is made when not logged in.
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		DReport result = null;

        boolean bNeedToRedo = true;
        Exception cachedException = null;
        for(int iter = -1; bNeedToRedo && iter < ProxyFactoryAbstract.getRedoRetry(); iter++)
        {
            //wait before retry (except for the first time)
            if(iter!= -1) {
                // The pause comes before every pass except the first.
                long waitInSec = getRandomInteger();
                EventLog.logException(cachedException, this
                        , " Please ignore this error. This transaction is redo retry " + (iter + 1) + " times.(" + waitInSec + "," + ProxyFactoryAbstract.getRedoRetry() +")");
                try {
                    // An interrupt is swallowed here and the retries continue.
                    Thread.sleep(waitInSec);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            for (int i = 0; bNeedToRedo && i < MAX_RETRY; i++) {
                try {

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - SERVER =====*/
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

                    result = port.getReportByKey(plKey, info);

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - CLIENT =====*/
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // A null from the client-side fix turns a non-null server result into null.
                    result = result != null && temp != null ? (DReport)
                            result.getClass().cast(temp) : null;

                    bNeedToRedo = false;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException de) {
                    cachedException = de.getFaultInfo();
                    String messageId = de.getFaultInfo().getDError().getMessageId();
                    messageId = messageId == null ? "" : messageId;

                    // Only these two fault ids are retried. Other faults are rethrown at once.
                    if (messageId.equalsIgnoreCase("0501") ||
                            messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1)
                            EventLog.logException(de.getFaultInfo(), this
                                    , ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        else {
                            EventLog.logException(de.getFaultInfo(), this
                                    , ". All retries have failed for this transaction..");
                            // Earlier passes fall through to another redo. Only the last pass
                            // throws.
                            if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
                                throw de.getFaultInfo();
                        }
                    } else
                        throw de.getFaultInfo();

                } catch (Exception e) {
                    cachedException = e;
                    String message = e.getMessage();
                    message = message == null ? "" : message.toUpperCase();

                    // These are upper-case matches against the upper-cased message. A null message
                    // is never retried.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY - 1)
                            EventLog.logException(e, this
                                    , ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        else {
                            EventLog.logException(e, this
                                    , ". All retries have failed for this transaction..");
                            if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
                                throw e;
                        }
                    } else
                        throw e;
                }
            }//for MAX_RETRY
        } //for redo retry

		return result;
	}
	/**
	 * Same retry scheme as the other methods. Only info is pre-processed. plName and plVariant are
	 * sent unchanged.
	 */
	public DReportDataDefinition getReportDataDefinition(
		String plName,
		String plVariant,
		DReadInfo info)
		throws AlleviaServerException {
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		DReportDataDefinition result = null;

		boolean bNeedToRedo = true;
		Exception cachedException = null;
		// A redo count of R gives R+1 passes, each of up to MAX_RETRY attempts.
		for(int iter = -1; bNeedToRedo && iter < ProxyFactoryAbstract.getRedoRetry(); iter++)
		{
			//wait before retry (except for the first time)
			if(iter!= -1) {
				long waitInSec = getRandomInteger();
				EventLog.logException(cachedException, this
						, " Please ignore this error. This transaction is redo retry " + (iter + 1) + " times.(" + waitInSec + "," + ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					// An interrupt here does not abort the retries.
					Thread.sleep(waitInSec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int i = 0; bNeedToRedo && i < MAX_RETRY; i++) {
				try {

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - SERVER =====*/
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

					result = port.getReportDataDefinition(plName, plVariant, info);

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - CLIENT =====*/
					Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null from the fix step yields null even if the server returned a
					// definition.
					result = result != null && temp != null ? (DReportDataDefinition)
							result.getClass().cast(temp) : null;

					bNeedToRedo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException de) {
					cachedException = de.getFaultInfo();
					String messageId = de.getFaultInfo().getDError().getMessageId();
					messageId = messageId == null ? "" : messageId;

					// These two ids are the only retried server faults.
					if (messageId.equalsIgnoreCase("0501") ||
							messageId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1)
							EventLog.logException(de.getFaultInfo(), this
									, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						else {
							EventLog.logException(de.getFaultInfo(), this
									, ". All retries have failed for this transaction..");
							// The fault is thrown only once the final redo pass is exhausted.
							if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
								throw de.getFaultInfo();
						}
					} else
						throw de.getFaultInfo();

				} catch (Exception e) {
					cachedException = e;
					String message = e.getMessage();
					message = message == null ? "" : message.toUpperCase();

					// Retry depends on message text only. Other exceptions propagate immediately.
					if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
							message.indexOf("DATABASE TIMED OUT") >= 0 ||
							message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1)
							EventLog.logException(e, this
									, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						else {
							EventLog.logException(e, this
									, ". All retries have failed for this transaction..");
							if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					} else
						throw e;
				}
			}//for MAX_RETRY
		} //for redo retry

		return result;
	}
	/**
	 * Same retry scheme, looking the definition up by key.
	 */
	public DReportDataDefinition getReportDataDefinitionByKey(long plKey, DReadInfo info) throws AlleviaServerException{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		DReportDataDefinition result = null;

		boolean bNeedToRedo = true;
		Exception cachedException = null;
		// The outer loop runs getRedoRetry()+1 passes. A negative value makes no call and returns
		// null.
		for(int iter = -1; bNeedToRedo && iter < ProxyFactoryAbstract.getRedoRetry(); iter++)
		{
			//wait before retry (except for the first time)
			if(iter!= -1) {
				long waitInSec = getRandomInteger();
				EventLog.logException(cachedException, this
						, " Please ignore this error. This transaction is redo retry " + (iter + 1) + " times.(" + waitInSec + "," + ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					// Interrupts are swallowed and the retry continues.
					Thread.sleep(waitInSec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int i = 0; bNeedToRedo && i < MAX_RETRY; i++) {
				try {

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - SERVER =====*/
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

					result = port.getReportDataDefinitionByKey(plKey, info);

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - CLIENT =====*/
					Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// This becomes null whenever the fix step returns null.
					result = result != null && temp != null ? (DReportDataDefinition)
							result.getClass().cast(temp) : null;

					bNeedToRedo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException de) {
					cachedException = de.getFaultInfo();
					String messageId = de.getFaultInfo().getDError().getMessageId();
					messageId = messageId == null ? "" : messageId;

					// Only these fault ids are retried.
					if (messageId.equalsIgnoreCase("0501") ||
							messageId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1)
							EventLog.logException(de.getFaultInfo(), this
									, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						else {
							EventLog.logException(de.getFaultInfo(), this
									, ". All retries have failed for this transaction..");
							// The fault is thrown only on the last attempt of the last pass.
							if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
								throw de.getFaultInfo();
						}
					} else
						throw de.getFaultInfo();

				} catch (Exception e) {
					cachedException = e;
					String message = e.getMessage();
					message = message == null ? "" : message.toUpperCase();

					// These message texts decide retry. Anything else is rethrown at once.
					if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
							message.indexOf("DATABASE TIMED OUT") >= 0 ||
							message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1)
							EventLog.logException(e, this
									, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						else {
							EventLog.logException(e, this
									, ". All retries have failed for this transaction..");
							if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					} else
						throw e;
				}
			}//for MAX_RETRY
		} //for redo retry

		return result;
	}
	/**
	 * Same retry scheme as getProducedSublotInfos. Both the filter and info are pre-processed on
	 * every attempt.
	 */
	public DReportDataDefinition[] getReportDataDefinitions(DFilter plFilter, DReadInfo info) throws AlleviaServerException{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		DReportDataDefinition[] result = null;

		boolean bNeedToRedo = true;
		Exception cachedException = null;
		// This allows up to (getRedoRetry()+1) times MAX_RETRY calls to the port.
		for(int iter = -1; bNeedToRedo && iter < ProxyFactoryAbstract.getRedoRetry(); iter++)
		{
			//wait before retry (except for the first time)
			if(iter!= -1) {
				long waitInSec = getRandomInteger();
				EventLog.logException(cachedException, this
						, " Please ignore this error. This transaction is redo retry " + (iter + 1) + " times.(" + waitInSec + "," + ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					// An interrupt is swallowed and the loop continues.
					Thread.sleep(waitInSec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int i = 0; bNeedToRedo && i < MAX_RETRY; i++) {
				try {

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - SERVER =====*/
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(plFilter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

					result = port.getReportDataDefinitions(plFilter, info);

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - CLIENT =====*/
					Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null from the fix step gives a null array, not an empty one.
					result = result != null && temp != null ? (DReportDataDefinition[])
							result.getClass().cast(temp) : null;

					bNeedToRedo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException de) {
					cachedException = de.getFaultInfo();
					String messageId = de.getFaultInfo().getDError().getMessageId();
					messageId = messageId == null ? "" : messageId;

					// Other fault ids are rethrown without retry.
					if (messageId.equalsIgnoreCase("0501") ||
							messageId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1)
							EventLog.logException(de.getFaultInfo(), this
									, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						else {
							EventLog.logException(de.getFaultInfo(), this
									, ". All retries have failed for this transaction..");
							// The fault is thrown only when no redo pass remains.
							if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
								throw de.getFaultInfo();
						}
					} else
						throw de.getFaultInfo();

				} catch (Exception e) {
					cachedException = e;
					String message = e.getMessage();
					message = message == null ? "" : message.toUpperCase();

					// Only messages containing these texts are retried.
					if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
							message.indexOf("DATABASE TIMED OUT") >= 0 ||
							message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1)
							EventLog.logException(e, this
									, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						else {
							EventLog.logException(e, this
									, ". All retries have failed for this transaction..");
							if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					} else
						throw e;
				}
			}//for MAX_RETRY
		} //for redo retry

		return result;
	}
	/**
	 * Same retry scheme. Only info is pre-processed, and the name and variant are sent as given.
	 */
	public DReportDesign getReportDesign(String plReportDesignName, String plReportDesignVariant, DReadInfo info) throws AlleviaServerException{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		DReportDesign result = null;

		boolean bNeedToRedo = true;
		Exception cachedException = null;
		// This gives getRedoRetry()+1 passes, with a pause before every pass but the first.
		for(int iter = -1; bNeedToRedo && iter < ProxyFactoryAbstract.getRedoRetry(); iter++)
		{
			//wait before retry (except for the first time)
			if(iter!= -1) {
				long waitInSec = getRandomInteger();
				EventLog.logException(cachedException, this
						, " Please ignore this error. This transaction is redo retry " + (iter + 1) + " times.(" + waitInSec + "," + ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					// An interrupt does not stop the retries.
					Thread.sleep(waitInSec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int i = 0; bNeedToRedo && i < MAX_RETRY; i++) {
				try {

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - SERVER =====*/
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

					result = port.getReportDesign(plReportDesignName, plReportDesignVariant, info);

/*===== FIX ARRAYS AND VECTORS WITH NULL ELEMENTS - CLIENT =====*/
					Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// This becomes null when the fix step returns null, even for a non-null server
					// result.
					result = result != null && temp != null ? (DReportDesign)
							result.getClass().cast(temp) : null;

					bNeedToRedo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException de) {
					cachedException = de.getFaultInfo();
					String messageId = de.getFaultInfo().getDError().getMessageId();
					messageId = messageId == null ? "" : messageId;

					// Only these two fault ids lead to a retry.
					if (messageId.equalsIgnoreCase("0501") ||
							messageId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1)
							EventLog.logException(de.getFaultInfo(), this
									, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						else {
							EventLog.logException(de.getFaultInfo(), this
									, ". All retries have failed for this transaction..");
							// Earlier passes move on to another redo instead of throwing.
							if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
								throw de.getFaultInfo();
						}
					} else
						throw de.getFaultInfo();

				} catch (Exception e) {
					cachedException = e;
					String message = e.getMessage();
					message = message == null ? "" : message.toUpperCase();

					// Retry is decided by message text. A null message means no retry.
					if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
							message.indexOf("DATABASE TIMED OUT") >= 0 ||
							message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1)
							EventLog.logException(e, this
									, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						else {
							EventLog.logException(e, this
									, ". All retries have failed for this transaction..");
							if(iter==ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					} else
						throw e;
				}
			}//for MAX_RETRY
		} //for redo retry

		return result;
	}
    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval2#getReportDesignByKey(long, DReadInfo)
     */
    @Override
    public DReportDesign getReportDesignByKey(long objectKey, DReadInfo readInfo) throws AlleviaServerException
    {
        //check that logged in
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        // Cleared only on success, which ends the outer loop together with the inner one.
        boolean redoRetry = true;
        DReportDesign result = null;
        // Holds the last failure so the next redo pass can log it before pausing.
        Exception exce = null;
        // Starting at -1 makes the first pass run with no pause, so there are getRedoRetry()+1
        // passes in all. For example, getRedoRetry() of 2 gives passes -1, 0 and 1, each of up to
        // MAX_RETRY attempts, so at most 12 calls. If getRedoRetry() is below zero, the loop body
        // never runs and null is returned without a call.
        for(int i=-1; redoRetry && i<ProxyFactoryAbstract.getRedoRetry(); i++)
        {
        	// The pause and the log entry happen only between passes, never before the first call.
        	if (i != -1)
        	{
        		// Pause length in milliseconds for Thread.sleep, taken anew for each pass.
        		long pauseTime = getRandomInteger();
	        	//log the exception
	        	EventLog.logException(exce, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+pauseTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				//sleep
				try{
	        		// If the sleep is interrupted, the stack trace is printed and the pass goes
	        		// ahead at once.
	        		Thread.sleep (pauseTime);
				} catch (InterruptedException j) {
					j.printStackTrace();
				}
        	}
	        // Reset for every pass, so each redo pass gets a full set of MAX_RETRY attempts.
	        boolean retry = true;
	        //retry for DeadLock from database
			for (int x=0; retry && x<MAX_RETRY; x++)
			{
				// Both the server-side preparation and the call are inside the try, so a failure
				// in either is classified and retried the same way.
				try
				{
		        	//process the primitive array that with null elements
		        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		        	// The same readInfo object is prepared again before each attempt.
		        	result = port.getReportDesignByKey(objectKey, readInfo);

		        	//process the primitive array that with null elements
		            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
		            // A null reply, or a null from the client fix-up, yields null; otherwise the
		            // fixed object is cast back to the runtime class of the reply.
		            result = result != null && fixed != null ? (DReportDesign)result.getClass().cast(fixed) : null;
		            retry = false;
		            redoRetry = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
				{
					// The SOAP fault wraps the service exception; the fault info is cast to that
					// type and its message id decides whether to retry.
					exce = ex.getFaultInfo();
					String msgStr = ((AlleviaServerException)exce).getDError().getMessageId();
					// A missing message id matches neither retry code, so such a fault is rethrown
					// at once.
					if (msgStr == null)
						msgStr="";
					// Only message ids 0501 and 0502, in any case, are retried; any other id is
					// rethrown on the first occurrence.
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502"))
					{
		        		// Attempts before the last in a pass only log and loop again.
		        		if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(exce, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" time(s).");
		        		}
		        		else 
		        		{
		        			EventLog.logException(exce, this, ". All retries have failed for this transaction..");
		        			// On the last attempt, the fault is thrown only during the final redo
		        			// pass. Otherwise the inner loop ends and the outer loop pauses and
		        			// starts a new pass. When getRedoRetry() is 0, the only pass has i of
		        			// -1, which equals 0-1, so the fault is thrown after MAX_RETRY
		        			// attempts.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw (AlleviaServerException)exce;
		        		}
					} 
		        	else
		        		throw (AlleviaServerException)exce;
				}
				catch(Exception ex) {
					// Kept so that the next redo pass logs this failure.
					exce = ex;
					String msgStr = ex.getMessage();
					// A null message matches none of the markers, so the exception is rethrown.
					if (msgStr==null)
						msgStr="";
					// Matching is a case-insensitive substring search on the message text. The
					// third marker catches messages that embed the name of
					// java.lang.IllegalStateException.
					if (msgStr.toUpperCase().indexOf("DATABASE DEAD LOCK")>=0 ||
							msgStr.toUpperCase().indexOf("DATABASE TIMED OUT")>=0 ||
							msgStr.toUpperCase().indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )
					{
						// Same attempt and pass rules as for server faults.
						if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" times.");
		        		}
		        		else 
		        		{
		        			EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		        			// Thrown only at the end of the final pass; earlier passes fall
		        			// through to the pause.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw ex;
		        		}
					}
					else 
	        			throw ex;
				}
			} //retry loop
        }
		// This is reached after a success, or with null when no pass ran. Retryable failures in
		// the final pass are thrown before this point.
		return result;
    }
    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval2#getReportDesigns(DFilter, DReadInfo)
     */
    @Override
    public DReportDesign[] getReportDesigns(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
    {
        //check that logged in
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        // The same two-level retry scheme as getReportDesignByKey: up to getRedoRetry()+1 paused
        // passes of up to MAX_RETRY attempts each.
        boolean redoRetry = true;
        DReportDesign[] result = null;
        Exception exce = null;
        for(int i=-1; redoRetry && i<ProxyFactoryAbstract.getRedoRetry(); i++)
        {
        	// There is no pause before the first pass.
        	if (i != -1)
        	{
        		long pauseTime = getRandomInteger();
	        	//log the exception
	        	EventLog.logException(exce, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+pauseTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				//sleep
				try{
	        		Thread.sleep (pauseTime);
				} catch (InterruptedException j) {
					j.printStackTrace();
				}
        	}        
	        // The attempt count restarts in every pass.
	        boolean retry = true;
	        //retry for DeadLock from database
			for (int x=0; retry && x<MAX_RETRY; x++)
			{
				try
				{
		        	//process the primitive array that with null elements
		        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
		        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		        	result = port.getReportDesigns(filter, readInfo);

		        	//process the primitive array that with null elements
		            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
		            // An array reply is cast back to its own runtime array type, and null in
		            // either place gives null.
		            result = result != null && fixed != null ? (DReportDesign[])result.getClass().cast(fixed) : null;
		            retry = false;
		            redoRetry = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
				{
					exce = ex.getFaultInfo();
					// A null message id leads to an immediate rethrow.
					String msgStr = ((AlleviaServerException)exce).getDError().getMessageId();
					if (msgStr == null)
						msgStr="";
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502"))
					{
		        		if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(exce, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" time(s).");
		        		}
		        		else 
		        		{
		        			EventLog.logException(exce, this, ". All retries have failed for this transaction..");
		        			// The fault is thrown only on the last attempt of the final pass. For
		        			// example, getRedoRetry() of 0 throws after 4 attempts.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw (AlleviaServerException)exce;
		        		}
					} 
		        	else
		        		throw (AlleviaServerException)exce;
				}
				catch(Exception ex) {
					exce = ex;
					String msgStr = ex.getMessage();
					if (msgStr==null)
						msgStr="";
					// A case-insensitive substring match on the message decides whether the
					// failure is retried.
					if (msgStr.toUpperCase().indexOf("DATABASE DEAD LOCK")>=0 ||
							msgStr.toUpperCase().indexOf("DATABASE TIMED OUT")>=0 ||
							msgStr.toUpperCase().indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )
					{
						if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" times.");
		        		}
		        		else 
		        		{
		        			EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		        			// Before the final pass, exhaustion leads to a pause and a new pass
		        			// rather than a throw.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw ex;
		        		}
					}
					else 
	        			throw ex;
				}
			} //retry loop
        }
		// Null here means the reply, or its fix-up, was null, or that no pass ran.
		return result;
    }
    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval2#getReports(DFilter, DReadInfo)
     */
    @Override
    public DReport[] getReports(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
    {
        //check that logged in
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        // The same retry scheme as the other lookups, applied to report lists.
        boolean redoRetry = true;
        DReport[] result = null;
        Exception exce = null;
        for(int i=-1; redoRetry && i<ProxyFactoryAbstract.getRedoRetry(); i++)
        {
        	if (i != -1)
        	{
        		long pauseTime = getRandomInteger();
	        	//log the exception
	        	EventLog.logException(exce, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+pauseTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				//sleep
				try{
	        		Thread.sleep (pauseTime);
				} catch (InterruptedException j) {
					j.printStackTrace();
				}
        	}
	        boolean retry = true;
	        //retry for DeadLock from database
			for (int x=0; retry && x<MAX_RETRY; x++)
			{
				try
				{
		        	//process the primitive array that with null elements
		        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
		        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		        	result = port.getReports(filter, readInfo);

		        	//process the primitive array that with null elements
		            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
		            // Null from either the reply or the fix-up gives a null result.
		            result = result != null && fixed != null ? (DReport[])result.getClass().cast(fixed) : null;
		            retry = false;
		        	redoRetry = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
				{
					exce = ex.getFaultInfo();
					String msgStr = ((AlleviaServerException)exce).getDError().getMessageId();
					if (msgStr == null)
						msgStr="";
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502"))
					{
		        		if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(exce, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" time(s).");
		        		}
		        		else 
		        		{
		        			EventLog.logException(exce, this, ". All retries have failed for this transaction..");
		        			// The fault is thrown only when this is the final redo pass.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw (AlleviaServerException)exce;
		        		}
					} 
		        	else
		        		throw (AlleviaServerException)exce;
				}
				catch(Exception ex) {
					exce = ex;
					String msgStr = ex.getMessage();
					if (msgStr==null)
						msgStr="";
					if (msgStr.toUpperCase().indexOf("DATABASE DEAD LOCK")>=0 ||
							msgStr.toUpperCase().indexOf("DATABASE TIMED OUT")>=0 ||
							msgStr.toUpperCase().indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )
					{
						if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" times.");
		        		}
		        		else 
		        		{
		        			EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		        			// An exhausted pass that is not the final one falls through to the
		        			// paused redo.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw ex;
		        		}
					}
					else 
	        			throw ex;
				}
			} //retry loop
        }
		return result;
    }
    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval2#getRuntimeActivitySetByKey(long, DReadInfo)
     */
     @Override
     public DRuntimeActivitySet getRuntimeActivitySetByKey(long objectKey, DReadInfo readInfo) throws AlleviaServerException
     {
         //check that logged in
         if(!loggedIn)
             throw new RuntimeException("Not logged in");
         // The same retry scheme, for a runtime activity set looked up by key.
         boolean redoRetry = true;
         DRuntimeActivitySet result = null;
         Exception exce = null;
         for(int i=-1; redoRetry && i<ProxyFactoryAbstract.getRedoRetry(); i++)
         {
         	if (i != -1)
         	{
         		long pauseTime = getRandomInteger();
 	        	//log the exception
 	        	EventLog.logException(exce, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+pauseTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
 				//sleep
 				try{
 	        		Thread.sleep (pauseTime);
 				} catch (InterruptedException j) {
 					j.printStackTrace();
 				}
         	}
	        boolean retry = true;
	        //retry for DeadLock from database
			for (int x=0; retry && x<MAX_RETRY; x++)
			{
				try
				{
		        	//process the primitive array that with null elements
		        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		        	result = port.getRuntimeActivitySetByKey(objectKey, readInfo);

		        	//process the primitive array that with null elements
		            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
		            // Null from either the reply or the fix-up gives null.
		            result = result != null && fixed != null ? (DRuntimeActivitySet)result.getClass().cast(fixed) : null;
		            retry = false;
		            redoRetry = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
				{
					exce = ex.getFaultInfo();
					String msgStr = ((AlleviaServerException)exce).getDError().getMessageId();
					if (msgStr == null)
						msgStr="";
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502"))
					{
		        		if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(exce, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" time(s).");
		        		}
		        		else 
		        		{
		        			EventLog.logException(exce, this, ". All retries have failed for this transaction..");
		        			// The fault is thrown on the last attempt of the final pass only.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw (AlleviaServerException)exce;
		        		}
					} 
		        	else
		        		throw (AlleviaServerException)exce;
				}
				catch(Exception ex) {
					exce = ex;
					String msgStr = ex.getMessage();
					if (msgStr==null)
						msgStr="";
					if (msgStr.toUpperCase().indexOf("DATABASE DEAD LOCK")>=0 ||
							msgStr.toUpperCase().indexOf("DATABASE TIMED OUT")>=0 ||
							msgStr.toUpperCase().indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )
					{
						if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" times.");
		        		}
		        		else 
		        		{
		        			EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		        			// An exhausted pass that is not the final one retries after a pause.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw ex;
		        		}
					}
					else 
	        			throw ex;
				}
			} //retry loop
         }
         return result;
     }
     /**
      * @see com.allevia.plantops.common.services.ObjectRetrieval2#getRuntimeActivitySetByName(String, DReadInfo)
      */
     @Override
     public DRuntimeActivitySet getRuntimeActivitySetByName(String objectName, DReadInfo readInfo) throws AlleviaServerException
     {
         //check that logged in
         if(!loggedIn)
             throw new RuntimeException("Not logged in");
         // The same retry scheme, for a runtime activity set looked up by name.
         boolean redoRetry = true;
         DRuntimeActivitySet result = null;
         Exception exce = null;
         for(int i=-1; redoRetry && i<ProxyFactoryAbstract.getRedoRetry(); i++)
         {
         	if (i != -1)
         	{
         		long pauseTime = getRandomInteger();
 	        	//log the exception
 	        	EventLog.logException(exce, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+pauseTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
 				//sleep
 				try{
 	        		Thread.sleep (pauseTime);
 				} catch (InterruptedException j) {
 					j.printStackTrace();
 				}
         	}
	        boolean retry = true;
	        //retry for DeadLock from database
			for (int x=0; retry && x<MAX_RETRY; x++)
			{
				try
				{
		        	//process the primitive array that with null elements
		        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		        	// objectName is passed as given; only readInfo is prepared.
		        	result = port.getRuntimeActivitySetByName(objectName, readInfo);

		        	//process the primitive array that with null elements
		            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
		            result = result != null && fixed != null ? (DRuntimeActivitySet)result.getClass().cast(fixed) : null;
		            retry = false;
		            redoRetry = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
				{
					exce = ex.getFaultInfo();
					String msgStr = ((AlleviaServerException)exce).getDError().getMessageId();
					if (msgStr == null)
						msgStr="";
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502"))
					{
		        		if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(exce, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" time(s).");
		        		}
		        		else 
		        		{
		        			EventLog.logException(exce, this, ". All retries have failed for this transaction..");
		        			// The fault is thrown on the last attempt of the final pass only.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw (AlleviaServerException)exce;
		        		}
					} 
		        	else
		        		throw (AlleviaServerException)exce;
				}
				catch(Exception ex) {
					exce = ex;
					String msgStr = ex.getMessage();
					if (msgStr==null)
						msgStr="";
					if (msgStr.toUpperCase().indexOf("DATABASE DEAD LOCK")>=0 ||
							msgStr.toUpperCase().indexOf("DATABASE TIMED OUT")>=0 ||
							msgStr.toUpperCase().indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )
					{
						if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" times.");
		        		}
		        		else 
		        		{
		        			EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		        			// An exhausted pass that is not the final one retries after a pause.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw ex;
		        		}
					}
					else 
	        			throw ex;
				}
			} //retry loop
         }
         return result;
     }
     /**
      * @see com.allevia.plantops.common.services.ObjectRetrieval2#getRuntimeActivitySets(DFilter, DReadInfo)
      */
     @Override
     public DRuntimeActivitySet[] getRuntimeActivitySets(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
     {
         //check that logged in
         if(!loggedIn)
             throw new RuntimeException("Not logged in");
         // The same retry scheme, for lists of runtime activity sets.
         boolean redoRetry = true;
         DRuntimeActivitySet[] result = null;
         Exception exce = null;
         for(int i=-1; redoRetry && i<ProxyFactoryAbstract.getRedoRetry(); i++)
         {
         	if (i != -1)
         	{
         		long pauseTime = getRandomInteger();
 	        	//log the exception
 	        	EventLog.logException(exce, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+pauseTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
 				//sleep
 				try{
 	        		Thread.sleep (pauseTime);
 				} catch (InterruptedException j) {
 					j.printStackTrace();
 				}
         	}
	        boolean retry = true;
	        //retry for DeadLock from database
			for (int x=0; retry && x<MAX_RETRY; x++)
			{
				try
				{
		        	//process the primitive array that with null elements
		        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
		        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		        	result = port.getRuntimeActivitySets(filter, readInfo);

		        	//process the primitive array that with null elements
		            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
		            // The array is cast back to its runtime type, and null in either place gives
		            // null.
		            result = result != null && fixed != null ? (DRuntimeActivitySet[])result.getClass().cast(fixed) : null;
		            retry = false;
		            redoRetry = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
				{
					exce = ex.getFaultInfo();
					String msgStr = ((AlleviaServerException)exce).getDError().getMessageId();
					if (msgStr == null)
						msgStr="";
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502"))
					{
		        		if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(exce, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" time(s).");
		        		}
		        		else 
		        		{
		        			EventLog.logException(exce, this, ". All retries have failed for this transaction..");
		        			// The fault is thrown on the last attempt of the final pass only.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw (AlleviaServerException)exce;
		        		}
					} 
		        	else
		        		throw (AlleviaServerException)exce;
				}
				catch(Exception ex) {
					exce = ex;
					String msgStr = ex.getMessage();
					if (msgStr==null)
						msgStr="";
					if (msgStr.toUpperCase().indexOf("DATABASE DEAD LOCK")>=0 ||
							msgStr.toUpperCase().indexOf("DATABASE TIMED OUT")>=0 ||
							msgStr.toUpperCase().indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )
					{
						if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" times.");
		        		}
		        		else 
		        		{
		        			EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		        			// An exhausted pass that is not the final one retries after a pause.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw ex;
		        		}
					}
					else 
	        			throw ex;
				}
			} //retry loop
         }
         return result;
     }
	/**
	 * Retries only the errors it treats as transient: fault ids 0501/0502, or messages naming a
	 * database deadlock, a timeout or an IllegalStateException. Any other error is rethrown on its
	 * first occurrence.
	 */
	public DBlobData[] getSTAInstanceBlobs(long[] blobKeys, short tagSearchResultAttributeID, boolean includeBlobData, DReadInfo readInfo)
			throws AlleviaServerException {

		if (!loggedIn)
			throw new RuntimeException("Not logged in");


		int i = 0;
		int j = -1;
		long ramdom_Number = 0;
		boolean old = true;
		DBlobData[] returnValue = null;
		// Overwritten on every caught error, so the pause log shows the most recent failure of the
		// previous round.
		Exception firstException = null;

		// Outer loop: redo rounds after a random pause; inner loop: immediate re-executions
		for (j = -1; (old) && (j < ProxyFactoryAbstract.getRedoRetry()); j++) {
			// The first round starts immediately. Only later rounds pause first.
			if (j != -1) {

				// The pause length comes from getRandomInteger(), so concurrent callers that
				// failed together do not all retry at the same moment.
				ramdom_Number = getRandomInteger();
				EventLog.logException(firstException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times."
						+ "(" + ramdom_Number + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");

				try {
					// An interrupt is only printed, and the loop goes on to the next attempt.
					Thread.sleep(ramdom_Number);
				} catch (InterruptedException exception) {
					exception.printStackTrace();
				}
			}

			for (i = 0; (old) && (i < MAX_RETRY); i++) {
				try {
					// The converted keys are stored back into blobKeys, so later attempts reuse
					// the converted array. A null input or a null conversion result is sent as an
					// empty array, never as null.
					Object ob = FixArrayWithNullElement.fixObjectArraysAttributesForServer(blobKeys);
					if (blobKeys != null && ob != null) {
						blobKeys = (long[]) blobKeys.getClass().cast(ob);
					} else {
						blobKeys = new long[0];
					}
					// The result is discarded, so only in-place changes to readInfo reach the
					// port. This runs again on every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getSTAInstanceBlobs(blobKeys, tagSearchResultAttributeID, includeBlobData, readInfo);


					// A null from the port, or from the conversion, yields null to the caller.
					ob = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					if (returnValue != null && ob != null) {
						returnValue = (DBlobData[]) returnValue.getClass().cast(ob);
					} else {
						returnValue = null;
					}



					// Clearing this flag is the only normal exit from both loops. It is reached
					// only after a complete call and conversion.
					old = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception_new) {
					// Decisions use the fault detail carried by the wrapper, and that detail is
					// what gets rethrown.
					com.allevia.plantops.common.exceptions.AlleviaServerException exception = exception_new.getFaultInfo();
					firstException = exception;
					String messageId = exception.getDError().getMessageId();
					// A missing id becomes empty, so it fails both comparisons below and is
					// rethrown at once instead of being retried.
					if (messageId == null)
						messageId = "";


					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// Attempts before the last one only log, and the inner loop continues.
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							// The last attempt of a round rethrows only in the final round.
							// Otherwise the outer loop starts a new round after a pause. With
							// getRedoRetry() of 0, j stays -1, which equals 0 - 1, so the first
							// round is also the final one.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw exception;
							}


						}

					} else {
						throw exception;
					}
				} catch (Exception exception) {
					// Exceptions thrown from the fault handler above are not caught here, so this
					// branch sees only other failures, such as transport or conversion errors.
					firstException = exception;
					String exceptionMessage;
					// A null message becomes empty, so it matches none of the markers and is
					// rethrown.
					if (exception.getMessage() == null)
						exceptionMessage = "";
					else
						exceptionMessage = exception.getMessage().toUpperCase();
					// Matching is by substring anywhere in the message, so wrapped messages that
					// contain a marker are retried too.
					if (exceptionMessage.indexOf("DATABASE DEAD LOCK") < 0
							&& exceptionMessage.indexOf("DATABASE TIMED OUT") < 0
							&& exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {

						throw exception;
					} else {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							// Same rule as for fault ids: give up only on the last attempt of the
							// final round.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw exception;
							}


						}
					}
				}
			}
		}
		// Reached with a value only after a successful call, or as null when no round ran.
		return returnValue;
	}
	/**
	 * Same retry rules as getSTAInstanceBlobs. The count is 0 if no round runs.
	 */
	public long getSTAInstanceCount(DFilter filter, DReadInfo readInfo)
			throws AlleviaServerException {

		if (!loggedIn)
			throw new RuntimeException("Not logged in");


		int i = 0;
		int j = -1;
		long ramdom_Number = 0;
		boolean old = true;
		long returnValue = 0;
		Exception firstException = null;

		for (j = -1; (old) && (j < ProxyFactoryAbstract.getRedoRetry()); j++) {
			if (j != -1) {

				ramdom_Number = getRandomInteger();
				EventLog.logException(firstException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times."
						+ "(" + ramdom_Number + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");

				try {
					Thread.sleep(ramdom_Number);
				} catch (InterruptedException exception) {
					exception.printStackTrace();
				}
			}

			for (i = 0; (old) && (i < MAX_RETRY); i++) {
				try {
					// Return values are ignored, so only in-place changes to filter and readInfo
					// are sent. Both are prepared again on every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getSTAInstanceCount(filter, readInfo);



					// The count needs no client-side conversion, so success is marked directly
					// after the call.
					old = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception_new) {
					com.allevia.plantops.common.exceptions.AlleviaServerException exception = exception_new.getFaultInfo();
					firstException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";


					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Rethrow only on the last attempt of the final round. Earlier
								// rounds fall through to the next paused round.
								throw exception;
							}


						}

					} else {
						throw exception;
					}
				} catch (Exception exception) {
					firstException = exception;
					String exceptionMessage;
					if (exception.getMessage() == null)
						exceptionMessage = "";
					else
						exceptionMessage = exception.getMessage().toUpperCase();
					if (exceptionMessage.indexOf("DATABASE DEAD LOCK") < 0
							&& exceptionMessage.indexOf("DATABASE TIMED OUT") < 0
							&& exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {

						throw exception;
					} else {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Same final-round rule as for fault ids.
								throw exception;
							}


						}
					}
				}
			}
		}
		return returnValue;
	}
	/**
	 * Same retry rules as getSTAInstanceBlobs, with filter prepared in place before each attempt.
	 */
	public DSTAInstance[] getSTAInstances(DFilter filter, DReadInfo readInfo)
			throws AlleviaServerException {

		if (!loggedIn)
			throw new RuntimeException("Not logged in");


		int i = 0;
		int j = -1;
		long ramdom_Number = 0;
		boolean old = true;
		DSTAInstance[] returnValue = null;
		Exception firstException = null;

		for (j = -1; (old) && (j < ProxyFactoryAbstract.getRedoRetry()); j++) {
			if (j != -1) {

				ramdom_Number = getRandomInteger();
				EventLog.logException(firstException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times."
						+ "(" + ramdom_Number + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");

				try {
					Thread.sleep(ramdom_Number);
				} catch (InterruptedException exception) {
					exception.printStackTrace();
				}
			}

			for (i = 0; (old) && (i < MAX_RETRY); i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getSTAInstances(filter, readInfo);


					// The array is converted for the client. A null from the port or from the
					// conversion is returned as null.
					Object ob = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					if (returnValue != null && ob != null) {
						returnValue = (DSTAInstance[]) returnValue.getClass().cast(ob);
					} else
						returnValue = null;


					old = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception_new) {
					com.allevia.plantops.common.exceptions.AlleviaServerException exception = exception_new.getFaultInfo();
					firstException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";


					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Rethrow only when this is the final redo round.
								throw exception;
							}


						}

					} else {
						throw exception;
					}
				} catch (Exception exception) {
					firstException = exception;
					String exceptionMessage;
					if (exception.getMessage() == null)
						exceptionMessage = "";
					else
						exceptionMessage = exception.getMessage().toUpperCase();
					if (exceptionMessage.indexOf("DATABASE DEAD LOCK") < 0
							&& exceptionMessage.indexOf("DATABASE TIMED OUT") < 0
							&& exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {

						throw exception;
					} else {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Same final-round rule for message-matched errors.
								throw exception;
							}


						}
					}
				}
			}
		}
		return returnValue;

	}
	/**
	 * Same retry rules as getSTAInstanceBlobs, with filter prepared in place before each attempt.
	 */
	public DSemanticProperty[] getSemanticProperties(DFilter filter, DReadInfo readInfo)
			throws AlleviaServerException {

		if (!loggedIn)
			throw new RuntimeException("Not logged in");


		int i = 0;
		int j = -1;
		long ramdom_Number = 0;
		boolean old = true;
		DSemanticProperty[] returnValue = null;
		Exception firstException = null;

		for (j = -1; (old) && (j < ProxyFactoryAbstract.getRedoRetry()); j++) {
			if (j != -1) {

				ramdom_Number = getRandomInteger();
				EventLog.logException(firstException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times."
						+ "(" + ramdom_Number + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");

				try {
					Thread.sleep(ramdom_Number);
				} catch (InterruptedException exception) {
					exception.printStackTrace();
				}
			}

			for (i = 0; (old) && (i < MAX_RETRY); i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getSemanticProperties(filter, readInfo);


					// A null from the port or from the conversion is returned as null.
					Object ob = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					if (returnValue != null && ob != null) {
						returnValue = (DSemanticProperty[]) returnValue.getClass().cast(ob);
					} else
						returnValue = null;


					old = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception_new) {
					com.allevia.plantops.common.exceptions.AlleviaServerException exception = exception_new.getFaultInfo();
					firstException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";


					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Rethrow only when this is the final redo round.
								throw exception;
							}


						}

					} else {
						throw exception;
					}
				} catch (Exception exception) {
					firstException = exception;
					String exceptionMessage;
					if (exception.getMessage() == null)
						exceptionMessage = "";
					else
						exceptionMessage = exception.getMessage().toUpperCase();
					if (exceptionMessage.indexOf("DATABASE DEAD LOCK") < 0
							&& exceptionMessage.indexOf("DATABASE TIMED OUT") < 0
							&& exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {

						throw exception;
					} else {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Same final-round rule for message-matched errors.
								throw exception;
							}


						}
					}
				}
			}
		}
		return returnValue;

	}
	/**
	 * Same retry rules as getSTAInstanceBlobs. The key is passed unchanged on every attempt.
	 */
	public DSemanticProperty getSemanticPropertyByKey(long semanticPropertyKey, DReadInfo readInfo)
			throws AlleviaServerException {

		if (!loggedIn)
			throw new RuntimeException("Not logged in");


		int i = 0;
		int j = -1;
		long ramdom_Number = 0;
		boolean old = true;
		DSemanticProperty returnValue = null;
		Exception firstException = null;

		for (j = -1; (old) && (j < ProxyFactoryAbstract.getRedoRetry()); j++) {
			if (j != -1) {

				ramdom_Number = getRandomInteger();
				EventLog.logException(firstException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times."
						+ "(" + ramdom_Number + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");

				try {
					Thread.sleep(ramdom_Number);
				} catch (InterruptedException exception) {
					exception.printStackTrace();
				}
			}

			for (i = 0; (old) && (i < MAX_RETRY); i++) {
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getSemanticPropertyByKey(semanticPropertyKey, readInfo);


					// The single result is converted like the arrays. Null stays null.
					Object ob = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					if (returnValue != null && ob != null) {
						returnValue = (DSemanticProperty) returnValue.getClass().cast(ob);
					} else
						returnValue = null;



					old = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception_new) {
					com.allevia.plantops.common.exceptions.AlleviaServerException exception = exception_new.getFaultInfo();
					firstException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";


					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Rethrow only when this is the final redo round.
								throw exception;
							}


						}

					} else {
						throw exception;
					}
				} catch (Exception exception) {
					firstException = exception;
					String exceptionMessage;
					if (exception.getMessage() == null)
						exceptionMessage = "";
					else
						exceptionMessage = exception.getMessage().toUpperCase();
					if (exceptionMessage.indexOf("DATABASE DEAD LOCK") < 0
							&& exceptionMessage.indexOf("DATABASE TIMED OUT") < 0
							&& exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {

						throw exception;
					} else {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Same final-round rule for message-matched errors.
								throw exception;
							}


						}
					}
				}
			}
		}
		return returnValue;


	}
	/**
	 * Same retry rules as getSTAInstanceBlobs. nameString is passed as given on every attempt.
	 */
	public DSemanticProperty getSemanticPropertyByName(String nameString, DReadInfo readInfo)
			throws AlleviaServerException {

		if (!loggedIn)
			throw new RuntimeException("Not logged in");


		int i = 0;
		int j = -1;
		long ramdom_Number = 0;
		boolean old = true;
		DSemanticProperty returnValue = null;
		Exception firstException = null;

		for (j = -1; (old) && (j < ProxyFactoryAbstract.getRedoRetry()); j++) {
			if (j != -1) {

				ramdom_Number = getRandomInteger();
				EventLog.logException(firstException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times."
						+ "(" + ramdom_Number + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");

				try {
					Thread.sleep(ramdom_Number);
				} catch (InterruptedException exception) {
					exception.printStackTrace();
				}
			}

			for (i = 0; (old) && (i < MAX_RETRY); i++) {
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getSemanticPropertyByName(nameString, readInfo);


					// The single result is converted like the arrays. Null stays null.
					Object ob = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					if (returnValue != null && ob != null) {
						returnValue = (DSemanticProperty) returnValue.getClass().cast(ob);
					} else
						returnValue = null;



					old = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exception_new) {
					com.allevia.plantops.common.exceptions.AlleviaServerException exception = exception_new.getFaultInfo();
					firstException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";


					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Rethrow only when this is the final redo round.
								throw exception;
							}


						}

					} else {
						throw exception;
					}
				} catch (Exception exception) {
					firstException = exception;
					String exceptionMessage;
					if (exception.getMessage() == null)
						exceptionMessage = "";
					else
						exceptionMessage = exception.getMessage().toUpperCase();
					if (exceptionMessage.indexOf("DATABASE DEAD LOCK") < 0
							&& exceptionMessage.indexOf("DATABASE TIMED OUT") < 0
							&& exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {

						throw exception;
					} else {
						if (i < (MAX_RETRY - 1))
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");

						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								// Same final-round rule for message-matched errors.
								throw exception;
							}


						}
					}
				}
			}
		}
		return returnValue;
	}
    /**
     * Reads one semantic property set by key. It retries only on fault message ids 0501/0502 or on
     * messages naming a database deadlock, a database timeout or java.lang.IllegalStateException.
     * Any other failure is rethrown at once.
     */
    @Override
	public DSemanticPropertySet getSemanticPropertySetByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		// This check runs before the retry loops, so a missing login is never retried or logged.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// Both loops test this flag, so setting it to false after a successful call ends the inner
		// and the outer loop together.
		boolean isReexecuteTransaction = true;
        DSemanticPropertySet resultObject = null;
        // Holds the failure that ended the previous burst, so the redo log line at the start of
        // the next round can report it.
        Exception lastException = null;
        // x starts at -1 so the first round runs without a sleep. Rounds run for x = -1 .. R-1,
        // that is R+1 rounds. Only the round where x == R-1 may rethrow after its burst is used
        // up. With R = 0 that is the first round itself, so there is no redo at all.
        for (int x=-1; isReexecuteTransaction && (x<ProxyFactoryAbstract.getRedoRetry()); x++)
        {
                // Only redo rounds sleep. On these rounds lastException is the failure that ended
                // the previous burst.
                if (x != -1)
                {
                  // The delay comes from getRandomInteger(), so concurrent callers that hit the
                  // same lock are less likely to retry in step.
                  long sleepMillis = getRandomInteger();
                  EventLog.logException(
                                        lastException, this,
                                        " Please ignore this error. This transaction is redo retry " +(x+1) +
                                         " times.("+ sleepMillis + "," +
                                         ProxyFactoryAbstract.getRedoRetry() + ")");
                  // An interrupt cuts the sleep short and is only printed. Catching it clears the
                  // thread's interrupt status, and the redo round still runs.
                  try
                  {
                    Thread.sleep(sleepMillis);
                  } catch (InterruptedException e)
                  {
                    e.printStackTrace();
                  }
                }

            // Inner burst: up to MAX_RETRY immediate attempts with no delay between them. The
            // burst stops early on success or when it rethrows.
            for (int y=0; isReexecuteTransaction && (y<MAX_RETRY); y++)
            {
                try
                {
			         	// This runs on every attempt, so readInfo is adjusted again before each
			         	// re-send.
			         	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						resultObject = port.getSemanticPropertySetByKey(key, readInfo);
			         	// The converted object may differ from the raw reply, so the result is
			         	// rebuilt from it below.
			         	Object fixedResultObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultObject);
                        // If either the reply or the converted object is null, the method returns
                        // null. Otherwise the converted object must be an instance of the reply's
                        // own runtime class. If it is not, a ClassCastException reaches the
                        // generic handler, which rethrows it unless its message matches a
                        // retryable text.
                        resultObject = (resultObject != null && fixedResultObject != null) ? (DSemanticPropertySet)resultObject.getClass().cast(fixedResultObject) : null;
                        // Reached only when the port call and the conversion both succeed. This
                        // flag is what ends both loops.
                        isReexecuteTransaction = false;
				}
                catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e)
                {
                    // The SOAP fault wraps the service's own exception. That inner exception is
                    // what gets logged and rethrown, not the wrapper.
                    AlleviaServerException fault = e.getFaultInfo();
            			    lastException = fault;
            		    // A missing message id is turned into an empty string, which never matches
            		    // a retryable code and so is rethrown at once.
            		    String checkCode = fault.getDError().getMessageId();
            		    if (checkCode == null)
            			    checkCode = "";
                        // Only message ids 0501 and 0502 count as retryable faults, compared
                        // without regard to case. Any other id is thrown on the first failure.
                        if (checkCode.equalsIgnoreCase("0501") || checkCode.equalsIgnoreCase("0502"))
                        {
                          // Every attempt except the last in a burst only logs and lets the loop
                          // run again.
                          if (y<MAX_RETRY-1)
                         {
                            EventLog.logException(
                                         fault,
                                         this,
                                          ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " time(s).");
                          }
                          else
                           {
                            EventLog.logException(
                                    fault,
                                    this,
                                    ". All retries have failed for this transaction..");
                            // On the last attempt of a burst, the fault is thrown only in the
                            // final outer round. In earlier rounds the inner loop ends and the
                            // outer loop sleeps and starts a new burst.
                            if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                              throw fault;
                           }
                        }
                        else
                            throw fault;
                } catch (Exception ee)
                {
                    // A fault rethrown by the handler above is not caught here, because sibling
                    // catch clauses do not catch each other's throws. This handler only sees
                    // failures thrown inside the try block, including runtime exceptions.
                    lastException = ee;
                    // Retryability is decided by the message text alone, not by the exception
                    // type. The comparison is in upper case, so the match ignores case, and a null
                    // message is treated as empty and never matches.
                    String eeMessage = ee.getMessage();
                    if (eeMessage == null)
                      eeMessage = "";
                    eeMessage=eeMessage.toUpperCase();
                    // The texts are plain substrings, so a message that merely contains
                    // "java.lang.IllegalStateException" counts as retryable, whatever the actual
                    // exception class is.
                    if (eeMessage.indexOf("DATABASE DEAD LOCK") < 0
                        && eeMessage.indexOf("DATABASE TIMED OUT") < 0 && eeMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0
                        )
                          throw ee;
                    else
                      {
                       // Same burst rule as for faults: log and re-run until the last attempt of
                       // the burst.
                       if (y<MAX_RETRY-1)
                         {
                        EventLog.logException(
                                ee,
			        this,
                                ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " times.");
                       }
                       else
                         {
                          EventLog.logException(
                                  ee,
			          this,
                                  ". All retries have failed for this transaction..");
                          // As with faults, a final failure is thrown only in the last outer
                          // round. Earlier rounds fall through to a redo with a sleep.
                          if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw ee;
                         }
                    }
                }
            }
        }
        // Every path that uses up all rounds throws inside the last one. So when the loops end
        // normally, a call has succeeded, and this value is the converted reply, or null.
        return resultObject;
	}
    /**
     * Same retry scheme as getSemanticPropertySetByKey, but the lookup is by name.
     */
    @Override
	public DSemanticPropertySet getSemanticPropertySetByName(String name, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean isReexecuteTransaction = true;
        DSemanticPropertySet resultObject = null;
        Exception lastException = null;
        // R+1 rounds from x = -1. Only the round where x == R-1 may rethrow.
        for (int x=-1; isReexecuteTransaction && (x<ProxyFactoryAbstract.getRedoRetry()); x++)
        {
                if (x != -1)
                {
                  long sleepMillis = getRandomInteger();
                  EventLog.logException(
                                        lastException, this,
                                        " Please ignore this error. This transaction is redo retry " +(x+1) +
                                         " times.("+ sleepMillis + "," +
                                         ProxyFactoryAbstract.getRedoRetry() + ")");
                  try
                  {
                    Thread.sleep(sleepMillis);
                  } catch (InterruptedException e)
                  {
                    e.printStackTrace();
                  }
                }

            // Inner burst of up to MAX_RETRY immediate attempts.
            for (int y=0; isReexecuteTransaction && (y<MAX_RETRY); y++)
            {
                try
                {
			         	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						resultObject = port.getSemanticPropertySetByName(name, readInfo);
						Object fixedResultObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultObject);
						// Returns null when the reply or its converted form is null.
						resultObject = (resultObject != null && fixedResultObject != null) ? (DSemanticPropertySet)resultObject.getClass().cast(fixedResultObject) : null;
                        isReexecuteTransaction = false;
				}
                catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e)
                {
                    AlleviaServerException fault = e.getFaultInfo();
            			    lastException = fault;
            		    String checkCode = fault.getDError().getMessageId();
            		    if (checkCode == null)
            			    checkCode = "";
                        if (checkCode.equalsIgnoreCase("0501") || checkCode.equalsIgnoreCase("0502"))
                        {
                          if (y<MAX_RETRY-1)
                         {
                            EventLog.logException(
                                         fault,
                                         this,
                                          ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " time(s).");
                          }
                          else
                           {
                            EventLog.logException(
                                    fault,
                                    this,
                                    ". All retries have failed for this transaction..");
                            // The last burst attempt rethrows only in the final outer round.
                            if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                              throw fault;
                           }
                        }
                        else
                            throw fault;
                } catch (Exception ee)
                {
                    lastException = ee;
                    String eeMessage = ee.getMessage();
                    if (eeMessage == null)
                      eeMessage = "";
                    eeMessage=eeMessage.toUpperCase();
                    // Retryable only if the message contains one of these texts, ignoring case.
                    if (eeMessage.indexOf("DATABASE DEAD LOCK") < 0
                        && eeMessage.indexOf("DATABASE TIMED OUT") < 0  && eeMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0
                        )
                          throw ee;
                    else
                      {
                       if (y<MAX_RETRY-1)
                         {
                        EventLog.logException(
                                ee,
			        this,
                                ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " times.");
                       }
                       else
                         {
                          EventLog.logException(
                                  ee,
			          this,
                                  ". All retries have failed for this transaction..");
                          if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw ee;
                         }
                    }
                }
            }
        }
        return resultObject;
	}
    /**
     * Same retry scheme, returning an array of matching property sets. The filter is prepared for
     * the server along with readInfo.
     */
    @Override
	public DSemanticPropertySet[] getSemanticPropertySets(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean isReexecuteTransaction = true;
        DSemanticPropertySet[] resultObject = null;
        Exception lastException = null;
        for (int x=-1; isReexecuteTransaction && (x<ProxyFactoryAbstract.getRedoRetry()); x++)
        {
                if (x != -1)
                {
                  long sleepMillis = getRandomInteger();
                  EventLog.logException(
                                        lastException, this,
                                        " Please ignore this error. This transaction is redo retry " +(x+1) +
                                         " times.("+ sleepMillis + "," +
                                         ProxyFactoryAbstract.getRedoRetry() + ")");
                  try
                  {
                    Thread.sleep(sleepMillis);
                  } catch (InterruptedException e)
                  {
                    e.printStackTrace();
                  }
                }

            for (int y=0; isReexecuteTransaction && (y<MAX_RETRY); y++)
            {
                try
                {
			         	// Both arguments are adjusted again before every attempt.
			         	FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
			         	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						resultObject = port.getSemanticPropertySets(filter, readInfo);
						Object fixedResultObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultObject);
						// The array is cast back to the reply's own runtime array class. A null
						// reply or a null converted form gives null, not an empty array.
						resultObject = (resultObject != null && fixedResultObject != null) ? (DSemanticPropertySet[])resultObject.getClass().cast(fixedResultObject) : null;
                        isReexecuteTransaction = false;
				}
                catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e)
                {
                    AlleviaServerException fault = e.getFaultInfo();
            			    lastException = fault;
            		    String checkCode = fault.getDError().getMessageId();
            		    if (checkCode == null)
            			    checkCode = "";
                        if (checkCode.equalsIgnoreCase("0501") || checkCode.equalsIgnoreCase("0502"))
                        {
                          if (y<MAX_RETRY-1)
                         {
                            EventLog.logException(
                                         fault,
                                         this,
                                          ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " time(s).");
                          }
                          else
                           {
                            EventLog.logException(
                                    fault,
                                    this,
                                    ". All retries have failed for this transaction..");
                            // The last burst attempt rethrows only in the final outer round.
                            if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                              throw fault;
                           }
                        }
                        else
                            throw fault;
                } catch (Exception ee)
                {
                    lastException = ee;
                    String eeMessage = ee.getMessage();
                    if (eeMessage == null)
                      eeMessage = "";
                    eeMessage=eeMessage.toUpperCase();
                    if (eeMessage.indexOf("DATABASE DEAD LOCK") < 0
                        && eeMessage.indexOf("DATABASE TIMED OUT") < 0  && eeMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0
                        )
                          throw ee;
                    else
                      {
                       if (y<MAX_RETRY-1)
                         {
                        EventLog.logException(
                                ee,
			        this,
                                ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " times.");
                       }
                       else
                         {
                          EventLog.logException(
                                  ee,
			          this,
                                  ". All retries have failed for this transaction..");
                          if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw ee;
                         }
                    }
                }
            }
        }
        return resultObject;
	}
    /**
     * Same retry scheme as the other reads, fetching one shift by key.
     */
    @Override
	public DShift getShiftByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean isReexecuteTransaction = true;
        DShift resultObject = null;
        Exception lastException = null;
        for (int x=-1; isReexecuteTransaction && (x<ProxyFactoryAbstract.getRedoRetry()); x++)
        {
                if (x != -1)
                {
                  long sleepMillis = getRandomInteger();
                  EventLog.logException(
                                        lastException, this,
                                        " Please ignore this error. This transaction is redo retry " +(x+1) +
                                         " times.("+ sleepMillis + "," +
                                         ProxyFactoryAbstract.getRedoRetry() + ")");
                  try
                  {
                    Thread.sleep(sleepMillis);
                  } catch (InterruptedException e)
                  {
                    e.printStackTrace();
                  }
                }

            for (int y=0; isReexecuteTransaction && (y<MAX_RETRY); y++)
            {
                try
                {
			         	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						resultObject = port.getShiftByKey(key, readInfo);
			         	Object fixedResultObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultObject);
                        // Returns null when the reply or its converted form is null.
                        resultObject = (resultObject != null && fixedResultObject != null) ? (DShift)resultObject.getClass().cast(fixedResultObject) : null;
                        isReexecuteTransaction = false;
				}
                catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e)
                {
                    AlleviaServerException fault = e.getFaultInfo();
            			    lastException = fault;
            		    String checkCode = fault.getDError().getMessageId();
            		    if (checkCode == null)
            			    checkCode = "";
                        if (checkCode.equalsIgnoreCase("0501") || checkCode.equalsIgnoreCase("0502"))
                        {
                          if (y<MAX_RETRY-1)
                         {
                            EventLog.logException(
                                         fault,
                                         this,
                                          ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " time(s).");
                          }
                          else
                           {
                            EventLog.logException(
                                    fault,
                                    this,
                                    ". All retries have failed for this transaction..");
                            // The last burst attempt rethrows only in the final outer round.
                            if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                              throw fault;
                           }
                        }
                        else
                            throw fault;
                } catch (Exception ee)
                {
                    lastException = ee;
                    String eeMessage = ee.getMessage();
                    if (eeMessage == null)
                      eeMessage = "";
                    eeMessage=eeMessage.toUpperCase();
                    if (eeMessage.indexOf("DATABASE DEAD LOCK") < 0
                        && eeMessage.indexOf("DATABASE TIMED OUT") < 0  && eeMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0
                        )
                          throw ee;
                    else
                      {
                       if (y<MAX_RETRY-1)
                         {
                        EventLog.logException(
                                ee,
			        this,
                                ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " times.");
                       }
                       else
                         {
                          EventLog.logException(
                                  ee,
			          this,
                                  ". All retries have failed for this transaction..");
                          if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw ee;
                         }
                    }
                }
            }
        }
        return resultObject;
	}
    /**
     * Same retry scheme, fetching one shift by name.
     */
    @Override
	public DShift getShiftByName(String name, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean isReexecuteTransaction = true;
        DShift resultObject = null;
        Exception lastException = null;
        for (int x=-1; isReexecuteTransaction && (x<ProxyFactoryAbstract.getRedoRetry()); x++)
        {
                if (x != -1)
                {
                  long sleepMillis = getRandomInteger();
                  EventLog.logException(
                                        lastException, this,
                                        " Please ignore this error. This transaction is redo retry " +(x+1) +
                                         " times.("+ sleepMillis + "," +
                                         ProxyFactoryAbstract.getRedoRetry() + ")");
                  try
                  {
                    Thread.sleep(sleepMillis);
                  } catch (InterruptedException e)
                  {
                    e.printStackTrace();
                  }
                }

            for (int y=0; isReexecuteTransaction && (y<MAX_RETRY); y++)
            {
                try
                {
			         	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						resultObject = port.getShiftByName(name, readInfo);
			         	Object fixedResultObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultObject);
                        // Returns null when the reply or its converted form is null.
                        resultObject = (resultObject != null && fixedResultObject != null) ? (DShift)resultObject.getClass().cast(fixedResultObject) : null;
                        isReexecuteTransaction = false;
				}
                catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e)
                {
                    AlleviaServerException fault = e.getFaultInfo();
            			    lastException = fault;
            		    String checkCode = fault.getDError().getMessageId();
            		    if (checkCode == null)
            			    checkCode = "";
                        if (checkCode.equalsIgnoreCase("0501") || checkCode.equalsIgnoreCase("0502"))
                        {
                          if (y<MAX_RETRY-1)
                         {
                            EventLog.logException(
                                         fault,
                                         this,
                                          ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " time(s).");
                          }
                          else
                           {
                            EventLog.logException(
                                    fault,
                                    this,
                                    ". All retries have failed for this transaction..");
                            // The last burst attempt rethrows only in the final outer round.
                            if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                              throw fault;
                           }
                        }
                        else
                            throw fault;
                } catch (Exception ee)
                {
                    lastException = ee;
                    String eeMessage = ee.getMessage();
                    if (eeMessage == null)
                      eeMessage = "";
                    eeMessage=eeMessage.toUpperCase();
                    if (eeMessage.indexOf("DATABASE DEAD LOCK") < 0
                        && eeMessage.indexOf("DATABASE TIMED OUT") < 0  && eeMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0
                        )
                          throw ee;
                    else
                      {
                       if (y<MAX_RETRY-1)
                         {
                        EventLog.logException(
                                ee,
			        this,
                                ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " times.");
                       }
                       else
                         {
                          EventLog.logException(
                                  ee,
			          this,
                                  ". All retries have failed for this transaction..");
                          if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw ee;
                         }
                    }
                }
            }
        }
        return resultObject;
	}
    /**
     * Same retry scheme, returning the shifts that match the filter. The filter is prepared for
     * the server along with readInfo.
     */
    @Override
	public DShift[] getShifts(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean isReexecuteTransaction = true;
        DShift[] resultObject = null;
        Exception lastException = null;
        for (int x=-1; isReexecuteTransaction && (x<ProxyFactoryAbstract.getRedoRetry()); x++)
        {
                if (x != -1)
                {
                  long sleepMillis = getRandomInteger();
                  EventLog.logException(
                                        lastException, this,
                                        " Please ignore this error. This transaction is redo retry " +(x+1) +
                                         " times.("+ sleepMillis + "," +
                                         ProxyFactoryAbstract.getRedoRetry() + ")");
                  try
                  {
                    Thread.sleep(sleepMillis);
                  } catch (InterruptedException e)
                  {
                    e.printStackTrace();
                  }
                }

            for (int y=0; isReexecuteTransaction && (y<MAX_RETRY); y++)
            {
                try
                {
			         	FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
			         	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						resultObject = port.getShifts(filter, readInfo);
						Object fixedResultObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultObject);
						// A null reply or a null converted form gives null, not an empty array.
						resultObject = (resultObject != null && fixedResultObject != null) ? (DShift[])resultObject.getClass().cast(fixedResultObject) : null;
                        isReexecuteTransaction = false;
				}
                catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e)
                {
                    AlleviaServerException fault = e.getFaultInfo();
            			    lastException = fault;
            		    String checkCode = fault.getDError().getMessageId();
            		    if (checkCode == null)
            			    checkCode = "";
                        if (checkCode.equalsIgnoreCase("0501") || checkCode.equalsIgnoreCase("0502"))
                        {
                          if (y<MAX_RETRY-1)
                         {
                            EventLog.logException(
                                         fault,
                                         this,
                                          ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " time(s).");
                          }
                          else
                           {
                            EventLog.logException(
                                    fault,
                                    this,
                                    ". All retries have failed for this transaction..");
                            // The last burst attempt rethrows only in the final outer round.
                            if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                              throw fault;
                           }
                        }
                        else
                            throw fault;
                } catch (Exception ee)
                {
                    lastException = ee;
                    String eeMessage = ee.getMessage();
                    if (eeMessage == null)
                      eeMessage = "";
                    eeMessage=eeMessage.toUpperCase();
                    if (eeMessage.indexOf("DATABASE DEAD LOCK") < 0
                        && eeMessage.indexOf("DATABASE TIMED OUT") < 0  && eeMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0
                        )
                          throw ee;
                    else
                      {
                       if (y<MAX_RETRY-1)
                         {
                        EventLog.logException(
                                ee,
			        this,
                                ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " times.");
                       }
                       else
                         {
                          EventLog.logException(
                                  ee,
			          this,
                                  ". All retries have failed for this transaction..");
                          if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw ee;
                         }
                    }
                }
            }
        }
        return resultObject;
	}
    /**
     * Same retry scheme, fetching one site by key.
     */
    @Override
	public DSite getSiteByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean isReexecuteTransaction = true;
        DSite resultObject = null;
        Exception lastException = null;
        for (int x=-1; isReexecuteTransaction && (x<ProxyFactoryAbstract.getRedoRetry()); x++)
        {
                if (x != -1)
                {
                  long sleepMillis = getRandomInteger();
                  EventLog.logException(
                                        lastException, this,
                                        " Please ignore this error. This transaction is redo retry " +(x+1) +
                                         " times.("+ sleepMillis + "," +
                                         ProxyFactoryAbstract.getRedoRetry() + ")");
                  try
                  {
                    Thread.sleep(sleepMillis);
                  } catch (InterruptedException e)
                  {
                    e.printStackTrace();
                  }
                }

            for (int y=0; isReexecuteTransaction && (y<MAX_RETRY); y++)
            {
                try
                {
			         	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						resultObject = port.getSiteByKey(key, readInfo);
			         	Object fixedResultObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultObject);
                        // Returns null when the reply or its converted form is null.
                        resultObject = (resultObject != null && fixedResultObject != null) ? (DSite)resultObject.getClass().cast(fixedResultObject) : null;
                        isReexecuteTransaction = false;
				}
                catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e)
                {
                    AlleviaServerException fault = e.getFaultInfo();
            			    lastException = fault;
            		    String checkCode = fault.getDError().getMessageId();
            		    if (checkCode == null)
            			    checkCode = "";
                        if (checkCode.equalsIgnoreCase("0501") || checkCode.equalsIgnoreCase("0502"))
                        {
                          if (y<MAX_RETRY-1)
                         {
                            EventLog.logException(
                                         fault,
                                         this,
                                          ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " time(s).");
                          }
                          else
                           {
                            EventLog.logException(
                                    fault,
                                    this,
                                    ". All retries have failed for this transaction..");
                            // The last burst attempt rethrows only in the final outer round.
                            if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                              throw fault;
                           }
                        }
                        else
                            throw fault;
                } catch (Exception ee)
                {
                    lastException = ee;
                    String eeMessage = ee.getMessage();
                    if (eeMessage == null)
                      eeMessage = "";
                    eeMessage=eeMessage.toUpperCase();
                    if (eeMessage.indexOf("DATABASE DEAD LOCK") < 0
                        && eeMessage.indexOf("DATABASE TIMED OUT") < 0  && eeMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0
                        )
                          throw ee;
                    else
                      {
                       if (y<MAX_RETRY-1)
                         {
                        EventLog.logException(
                                ee,
			        this,
                                ". Please ignore this error. This transaction is being re-executed " +(y+1)+ " times.");
                       }
                       else
                         {
                          EventLog.logException(
                                  ee,
			          this,
                                  ". All retries have failed for this transaction..");
                          if (x == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw ee;
                         }
                    }
                }
            }
        }
        return resultObject;
	}
	/**
	 * Looks up one site by name. It runs up to getRedoRetry()+1 rounds of up to MAX_RETRY calls
	 * each. With a redo retry of 2, that is 3 rounds of 4, so at most 12 calls. A null site or a
	 * null client fix gives null.
	 */
	public DSite getSiteByName(String siteName, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean requestNotDone = true;
		// The count starts at -1 so the first pass raises it to 0 and skips the sleep. If
		// getRedoRetry() is below 0, the loop never runs and null is returned without a call.
		int redoRetryx = -1;
		DSite result = null;
		Exception exLook = null;
		// The loop stops once a call succeeds. Only the last round (redoRetryx == getRedoRetry())
		// rethrows a retryable error, so earlier rounds fall through to a sleep and a new round.
		while(requestNotDone && (redoRetryx < ProxyFactoryAbstract.getRedoRetry())){
			
			redoRetryx++;
			// Only rounds after the first sleep. The log line reuses the last error caught in the
			// previous round.
			if(redoRetryx != 0){
				long sleepTime = ObjectRetrieval2SOAPImpl.getRandomInteger();
				EventLog.logException(exLook, this, " Please ignore this error. This transaction is redo retry " + redoRetryx + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try{
					Thread.sleep(sleepTime);
				}
				catch (InterruptedException ie){
					// Thread.sleep clears the interrupt status when it throws. The interrupt is
					// only printed, and the retry goes on with a shorter pause.
					ie.printStackTrace();
				}
			}

			for(int ix = 0; requestNotDone && ix < MAX_RETRY; ix++){
				try{
					// This is applied again on every attempt, so readInfo is adjusted before each
					// port call, retries included.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = this.port.getSiteByName(siteName, readInfo);
					// The adjusted object replaces the port result only when both are non-null. A
					// ClassCastException from the cast falls into the generic catch below.
					Object fix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					if (result != null && fix != null)
						result = result.getClass().cast(fix);
					else
						result = null;

					requestNotDone = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException osEx){
					AlleviaServerException dEx = osEx.getFaultInfo();
					exLook = dEx;
					String errorCode = dEx.getDError().getMessageId();
					// A missing message id becomes "" so the comparison cannot fail on null. It is
					// then treated as not retryable.
					errorCode = errorCode == null ? "" : errorCode;
					// Only message ids 0501 and 0502 are retried, compared without regard to case.
					// Any other server fault ends the lookup at once.
					if ( !( errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502") ) )
						throw dEx;
					// Every attempt but the last in a round is logged and retried straight away,
					// with no pause.
					if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
						EventLog.logException(dEx, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " time(s).");
					}
					else{
						EventLog.logException(dEx, this, ". All retries have failed for this transaction..");
						// When the last attempt of an earlier round fails, the error is only
						// logged, and the outer loop sleeps and starts a new round.
						if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
							throw dEx;
						}
					}
				}
				catch(Exception ex){
					exLook = ex;
					String excString = ex.getMessage();
					// The message is upper-cased so the checks below match in any case. A null
					// message becomes "", which matches nothing, so the exception is rethrown.
					excString = excString==null?"":excString.toUpperCase();
			
					// These substrings in the message are the only non-fault errors that get
					// retried. The retry follows the same per-round and last-round rules as the
					// server faults above.
					if ((excString.indexOf("DATABASE DEAD LOCK") >= 0) || 
						(excString.indexOf("DATABASE TIMED OUT") >= 0) || 
						(excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) )
					{
						if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " times.");
						}
						else{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
								throw ex;
							}
						}
					}
					else{	
						throw ex;
					}
				}
			}//for ix

		}//while
		// This is reached with a value only after a successful call. A negative redo retry also
		// reaches here, with null.
		return result;
	}
	/**
	 * Fetches sites matching the filter. Retries and null handling are the same as in
	 * getSiteByName. The whole array is passed through the client fix and becomes null if either
	 * it or the fix is null.
	 */
	public DSite[] getSites(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean requestNotDone = true;
		int redoRetryx = -1;
		DSite[] result = null;
		Exception exLook = null;
		while(requestNotDone && (redoRetryx < ProxyFactoryAbstract.getRedoRetry())){
			
			redoRetryx++;
			if(redoRetryx != 0){
				long sleepTime = ObjectRetrieval2SOAPImpl.getRandomInteger();
				EventLog.logException(exLook, this, " Please ignore this error. This transaction is redo retry " + redoRetryx + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try{
					Thread.sleep(sleepTime);
				}
				catch (InterruptedException ie){
					ie.printStackTrace();
				}
			}

			for(int ix = 0; requestNotDone && ix < MAX_RETRY; ix++){
				try{
					// The filter and readInfo are both adjusted before each attempt, not once per
					// call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = this.port.getSites(filter, readInfo);
					Object fix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					if (result != null && fix != null)
						result = result.getClass().cast(fix);
					else
						result = null;

					requestNotDone = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException osEx){
					AlleviaServerException dEx = osEx.getFaultInfo();
					exLook = dEx;
					String errorCode = dEx.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if ( !( errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502") ) )
						throw dEx;
					if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
						EventLog.logException(dEx, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " time(s).");
					}
					else{
						EventLog.logException(dEx, this, ". All retries have failed for this transaction..");
						if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
							throw dEx;
						}
					}
				}
				catch(Exception ex){
					exLook = ex;
					String excString = ex.getMessage();
					excString = excString==null?"":excString.toUpperCase();
			
					if ((excString.indexOf("DATABASE DEAD LOCK") >= 0) || 
						(excString.indexOf("DATABASE TIMED OUT") >= 0) || 
						(excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) )
					{
						if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " times.");
						}
						else{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
								throw ex;
							}
						}
					}
					else{	
						throw ex;
					}
				}
			}//for ix

		}//while
		return result;
	}
	/**
	 * Fetches state proxies matching the filter, using the same retry rounds and null rules as
	 * getSites.
	 */
	public DStateProxy[] getStateProxies(DFilter filter, DReadInfo readinfo) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean requestNotDone = true;
		int redoRetryx = -1;
		DStateProxy[] result = null;
		Exception exLook = null;
		while(requestNotDone && (redoRetryx < ProxyFactoryAbstract.getRedoRetry())){
			
			redoRetryx++;
			if(redoRetryx != 0){
				long sleepTime = ObjectRetrieval2SOAPImpl.getRandomInteger();
				EventLog.logException(exLook, this, " Please ignore this error. This transaction is redo retry " + redoRetryx + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try{
					Thread.sleep(sleepTime);
				}
				catch (InterruptedException ie){
					ie.printStackTrace();
				}
			}

			for(int ix = 0; requestNotDone && ix < MAX_RETRY; ix++){
				try{
					// Both arguments are re-adjusted before every attempt, retries included.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);
					result = this.port.getStateProxies(filter, readinfo);
					Object fix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					if (result != null && fix != null)
						result = result.getClass().cast(fix);
					else
						result = null;

					requestNotDone = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException osEx){
					AlleviaServerException dEx = osEx.getFaultInfo();
					exLook = dEx;
					String errorCode = dEx.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if ( !( errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502") ) )
						throw dEx;
					if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
						EventLog.logException(dEx, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " time(s).");
					}
					else{
						EventLog.logException(dEx, this, ". All retries have failed for this transaction..");
						if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
							throw dEx;
						}
					}
				}
				catch(Exception ex){
					exLook = ex;
					String excString = ex.getMessage();
					excString = excString==null?"":excString.toUpperCase();
			
					if ((excString.indexOf("DATABASE DEAD LOCK") >= 0) || 
						(excString.indexOf("DATABASE TIMED OUT") >= 0) || 
						(excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) )
					{
						if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " times.");
						}
						else{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
								throw ex;
							}
						}
					}
					else{	
						throw ex;
					}
				}
			}//for ix

		}//while
		return result;
	}
	/**
	 * Looks up one state proxy by key, with the same retry rounds as getSiteByName. Any key value
	 * is passed through unchecked.
	 */
	public DStateProxy getStateProxyByKey(long stateProxyKey, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean requestNotDone = true;
		int redoRetryx = -1;
		DStateProxy result = null;
		Exception exLook = null;
		while(requestNotDone && (redoRetryx < ProxyFactoryAbstract.getRedoRetry())){
			
			redoRetryx++;
			if(redoRetryx != 0){
				long sleepTime = ObjectRetrieval2SOAPImpl.getRandomInteger();
				EventLog.logException(exLook, this, " Please ignore this error. This transaction is redo retry " + redoRetryx + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try{
					Thread.sleep(sleepTime);
				}
				catch (InterruptedException ie){
					ie.printStackTrace();
				}
			}

			for(int ix = 0; requestNotDone && ix < MAX_RETRY; ix++){
				try{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = this.port.getStateProxyByKey(stateProxyKey, readInfo);
					Object fix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					if (result != null && fix != null)
						result = result.getClass().cast(fix);
					else
						result = null;

					requestNotDone = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException osEx){
					AlleviaServerException dEx = osEx.getFaultInfo();
					exLook = dEx;
					String errorCode = dEx.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if ( !( errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502") ) )
						throw dEx;
					if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
						EventLog.logException(dEx, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " time(s).");
					}
					else{
						EventLog.logException(dEx, this, ". All retries have failed for this transaction..");
						if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
							throw dEx;
						}
					}
				}
				catch(Exception ex){
					exLook = ex;
					String excString = ex.getMessage();
					excString = excString==null?"":excString.toUpperCase();
			
					if ((excString.indexOf("DATABASE DEAD LOCK") >= 0) || 
						(excString.indexOf("DATABASE TIMED OUT") >= 0) || 
						(excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) )
					{
						if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " times.");
						}
						else{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
								throw ex;
							}
						}
					}
					else{	
						throw ex;
					}
				}
			}//for ix

		}//while
		return result;
	}
	/**
	 * Looks up one state proxy by name, with the same retry rounds and null rules as
	 * getSiteByName.
	 */
	public DStateProxy getStateProxyByName(String stateProxyName, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean requestNotDone = true;
		int redoRetryx = -1;
		DStateProxy result = null;
		Exception exLook = null;
		while(requestNotDone && (redoRetryx < ProxyFactoryAbstract.getRedoRetry())){
			
			redoRetryx++;
			if(redoRetryx != 0){
				long sleepTime = ObjectRetrieval2SOAPImpl.getRandomInteger();
				EventLog.logException(exLook, this, " Please ignore this error. This transaction is redo retry " + redoRetryx + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try{
					Thread.sleep(sleepTime);
				}
				catch (InterruptedException ie){
					ie.printStackTrace();
				}
			}

			for(int ix = 0; requestNotDone && ix < MAX_RETRY; ix++){
				try{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = this.port.getStateProxyByName(stateProxyName, readInfo);
					Object fix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					if (result != null && fix != null)
						result = result.getClass().cast(fix);
					else
						result = null;

					requestNotDone = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException osEx){
					AlleviaServerException dEx = osEx.getFaultInfo();
					exLook = dEx;
					String errorCode = dEx.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if ( !( errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502") ) )
						throw dEx;
					if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
						EventLog.logException(dEx, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " time(s).");
					}
					else{
						EventLog.logException(dEx, this, ". All retries have failed for this transaction..");
						if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
							throw dEx;
						}
					}
				}
				catch(Exception ex){
					exLook = ex;
					String excString = ex.getMessage();
					excString = excString==null?"":excString.toUpperCase();
			
					if ((excString.indexOf("DATABASE DEAD LOCK") >= 0) || 
						(excString.indexOf("DATABASE TIMED OUT") >= 0) || 
						(excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) )
					{
						if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " times.");
						}
						else{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
								throw ex;
							}
						}
					}
					else{	
						throw ex;
					}
				}
			}//for ix

		}//while
		return result;
	}
	/**
	 * Looks up one storage unit by key, with the same retry rounds as getSiteByName. A null unit
	 * or a null fix returns null.
	 */
	public DStorageUnit getStorageUnitByKey(long storageUnitKey, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean requestNotDone = true;
		int redoRetryx = -1;
		DStorageUnit result = null;
		Exception exLook = null;
		while(requestNotDone && (redoRetryx < ProxyFactoryAbstract.getRedoRetry())){
			
			redoRetryx++;
			if(redoRetryx != 0){
				long sleepTime = ObjectRetrieval2SOAPImpl.getRandomInteger();
				EventLog.logException(exLook, this, " Please ignore this error. This transaction is redo retry " + redoRetryx + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try{
					Thread.sleep(sleepTime);
				}
				catch (InterruptedException ie){
					ie.printStackTrace();
				}
			}

			for(int ix = 0; requestNotDone && ix < MAX_RETRY; ix++){
				try{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = this.port.getStorageUnitByKey(storageUnitKey, readInfo);
					Object fix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					if (result != null && fix != null)
						result = result.getClass().cast(fix);
					else
						result = null;

					requestNotDone = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException osEx){
					AlleviaServerException dEx = osEx.getFaultInfo();
					exLook = dEx;
					String errorCode = dEx.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if ( !( errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502") ) )
						throw dEx;
					if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
						EventLog.logException(dEx, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " time(s).");
					}
					else{
						EventLog.logException(dEx, this, ". All retries have failed for this transaction..");
						if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
							throw dEx;
						}
					}
				}
				catch(Exception ex){
					exLook = ex;
					String excString = ex.getMessage();
					excString = excString==null?"":excString.toUpperCase();
			
					if ((excString.indexOf("DATABASE DEAD LOCK") >= 0) || 
						(excString.indexOf("DATABASE TIMED OUT") >= 0) || 
						(excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) )
					{
						if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " times.");
						}
						else{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
								throw ex;
							}
						}
					}
					else{	
						throw ex;
					}
				}
			}//for ix

		}//while
		return result;
	}
	/**
	 * Looks up one storage unit by name, with the same retry rounds and null rules as
	 * getSiteByName.
	 */
	public DStorageUnit getStorageUnitByName(String storageUnitName, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean requestNotDone = true;
		int redoRetryx = -1;
		DStorageUnit result = null;
		Exception exLook = null;
		while(requestNotDone && (redoRetryx < ProxyFactoryAbstract.getRedoRetry())){
			
			redoRetryx++;
			if(redoRetryx != 0){
				long sleepTime = ObjectRetrieval2SOAPImpl.getRandomInteger();
				EventLog.logException(exLook, this, " Please ignore this error. This transaction is redo retry " + redoRetryx + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try{
					Thread.sleep(sleepTime);
				}
				catch (InterruptedException ie){
					ie.printStackTrace();
				}
			}

			for(int ix = 0; requestNotDone && ix < MAX_RETRY; ix++){
				try{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = this.port.getStorageUnitByName(storageUnitName, readInfo);
					Object fix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					if (result != null && fix != null)
						result = result.getClass().cast(fix);
					else
						result = null;

					requestNotDone = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException osEx){
					AlleviaServerException dEx = osEx.getFaultInfo();
					exLook = dEx;
					String errorCode = dEx.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if ( !( errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502") ) )
						throw dEx;
					if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
						EventLog.logException(dEx, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " time(s).");
					}
					else{
						EventLog.logException(dEx, this, ". All retries have failed for this transaction..");
						if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
							throw dEx;
						}
					}
				}
				catch(Exception ex){
					exLook = ex;
					String excString = ex.getMessage();
					excString = excString==null?"":excString.toUpperCase();
			
					if ((excString.indexOf("DATABASE DEAD LOCK") >= 0) || 
						(excString.indexOf("DATABASE TIMED OUT") >= 0) || 
						(excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) )
					{
						if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " times.");
						}
						else{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
								throw ex;
							}
						}
					}
					else{	
						throw ex;
					}
				}
			}//for ix

		}//while
		return result;
	}
	@Override
	public com.allevia.plantops.common.dataobjects.DStorageUnitClass getStorageUnitClassByKey(long in0, com.allevia.plantops.common.dataobjects.DReadInfo in1) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// Checked before any retry bookkeeping, so a call made before login never reaches the port
		// and never sleeps.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		com.allevia.plantops.common.dataobjects.DStorageUnitClass val = null;
		java.lang.Exception lastException = null;
		// The outer loop starts at -1 so the first round runs without a pause. Each later round
		// sleeps first, so getRedoRetry() counts extra rounds, not total rounds. With a value of
		// 0, only the round at -1 runs, and it is also the last round, so the throw checks below
		// still fire.
		for (int loop = -1; retry && loop < ProxyFactoryAbstract.getRedoRetry(); loop++) {
			// The pause applies only between rounds, never before the very first call.
			// lastException is always set here, because a round ends with retry still true only
			// after a retryable failure on its fourth attempt.
			if (loop != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (loop + 1) + " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				// An interrupt cuts the pause short and clears the thread's interrupt flag. The
				// loop then goes on to the next round anyway.
				try {
					Thread.sleep(waitTime);
				} catch(java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Ends early once a call succeeds, because retry is set to false. That flag also stops
			// the outer loop, so a success in any round returns at once.
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					// The argument is prepared again on every attempt, not once before the loop,
					// so each call to the port goes through the same fix-up step.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(in1);
					com.allevia.plantops.common.dataobjects.DStorageUnitClass out0 = port.getStorageUnitClassByKey(in0, in1);
					// Replies pass through the client-side fix-up before they are handed out. If
					// either the raw reply or the fixed one is null, the method returns null.
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out0);
					// The cast uses the runtime class of the raw reply. If the fix-up gives back
					// an object of another type, the ClassCastException is thrown inside this try.
					// It then reaches the generic handler and is rethrown, because its message
					// does not match the retryable patterns.
					val = (out0 == null || ret == null) ? null : (com.allevia.plantops.common.dataobjects.DStorageUnitClass) out0.getClass().cast(ret);
					// Set only after the reply has been converted. A failure in the conversion
					// therefore counts as a failed attempt, not a success.
					retry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					// The SOAP fault wraps the domain exception. Both the retry decision and the
					// rethrow use the unwrapped form, so callers see the declared
					// AlleviaServerException type.
					com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = e.getFaultInfo();
					lastException = faultInfo;
					String msgID = faultInfo.getDError().getMessageId();
					// A missing message id is treated as empty, so the comparison below cannot
					// fail on null. An empty id counts as not retryable and is thrown at once.
					if (msgID == null) msgID = "";
					// Only these two server message ids are retried. Any other id ends the call on
					// the first failure, in any round.
					if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
						// On attempts before the last in a round, the code logs the failure and
						// the loop tries again at once, with no pause.
						if (i < MAX_RETRY - 1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							// When the last attempt of a round fails, the code throws only in the
							// final round. In earlier rounds, retry stays true, so the outer loop
							// pauses and starts a new round of MAX_RETRY attempts.
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw faultInfo;
						}
					} else {
							throw faultInfo;
					}
				} catch(java.lang.Exception e) {
					lastException = e;
					String exceptionMsg = e.getMessage();
					// A null message becomes empty, so it matches none of the patterns and is
					// rethrown at once. Upper-casing makes the match ignore case.
					String msgU = (exceptionMsg == null) ? "" : exceptionMsg.toUpperCase();
					// Retryable faults here are recognised only by text in the message, not by
					// exception type. Changing the wording of a message on the server or in the
					// library changes whether the call is retried.
					if (msgU.indexOf("DATABASE DEAD LOCK") >= 0
						 || msgU.indexOf("DATABASE TIMED OUT") >= 0
						 || msgU.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
						// This Exception happened due to a dead lock, a time out or an illegal state
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Same round-end rule as for server faults. The original exception
							// object is rethrown, not a wrapper.
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
						}
					} else {
						// This Exception happened in some other manner.  Throw the same
						throw e;
					}
				}
			}
		}
		// Reached only after a success. A failure on the final attempt of the final round always
		// throws before this line.
		return (val);
	}
	@Override
	public com.allevia.plantops.common.dataobjects.DStorageUnitClass getStorageUnitClassByName(java.lang.String in0, com.allevia.plantops.common.dataobjects.DReadInfo in1) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		com.allevia.plantops.common.dataobjects.DStorageUnitClass val = null;
		java.lang.Exception lastException = null;
		for (int loop = -1; retry && loop < ProxyFactoryAbstract.getRedoRetry(); loop++) {
			if (loop != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (loop + 1) + " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTime);
				} catch(java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(in1);
					com.allevia.plantops.common.dataobjects.DStorageUnitClass out0 = port.getStorageUnitClassByName(in0, in1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out0);
					val = (out0 == null || ret == null) ? null : (com.allevia.plantops.common.dataobjects.DStorageUnitClass) out0.getClass().cast(ret);
					retry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = e.getFaultInfo();
					lastException = faultInfo;
					String msgID = faultInfo.getDError().getMessageId();
					if (msgID == null) msgID = "";
					if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw faultInfo;
						}
					} else {
							throw faultInfo;
					}
				} catch(java.lang.Exception e) {
					lastException = e;
					String exceptionMsg = e.getMessage();
					String msgU = (exceptionMsg == null) ? "" : exceptionMsg.toUpperCase();
					if (msgU.indexOf("DATABASE DEAD LOCK") >= 0
						 || msgU.indexOf("DATABASE TIMED OUT") >= 0
						 || msgU.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
						// This Exception happened due to a dead lock, a time out or an illegal state
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
						}
					} else {
						// This Exception happened in some other manner.  Throw the same
						throw e;
					}
				}
			}
		}
		return (val);
	}
	@Override
	public com.allevia.plantops.common.dataobjects.DStorageUnitClass[] getStorageUnitClasses(com.allevia.plantops.common.dataobjects.DFilter in0, com.allevia.plantops.common.dataobjects.DReadInfo in1) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		com.allevia.plantops.common.dataobjects.DStorageUnitClass[] val = null;
		java.lang.Exception lastException = null;
		for (int loop = -1; retry && loop < ProxyFactoryAbstract.getRedoRetry(); loop++) {
			if (loop != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (loop + 1) + " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTime);
				} catch(java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					// Both the filter and the read info get the server-side fix-up, and this
					// happens again before every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(in0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(in1);
					com.allevia.plantops.common.dataobjects.DStorageUnitClass[] out0 = port.getStorageUnitClasses(in0, in1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out0);
					// The cast goes to the array class of the raw reply, so the fixed result must
					// be an array of the same component type.
					val = (out0 == null || ret == null) ? null : (com.allevia.plantops.common.dataobjects.DStorageUnitClass[]) out0.getClass().cast(ret);
					retry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = e.getFaultInfo();
					lastException = faultInfo;
					String msgID = faultInfo.getDError().getMessageId();
					if (msgID == null) msgID = "";
					if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw faultInfo;
						}
					} else {
							throw faultInfo;
					}
				} catch(java.lang.Exception e) {
					lastException = e;
					String exceptionMsg = e.getMessage();
					String msgU = (exceptionMsg == null) ? "" : exceptionMsg.toUpperCase();
					if (msgU.indexOf("DATABASE DEAD LOCK") >= 0
						 || msgU.indexOf("DATABASE TIMED OUT") >= 0
						 || msgU.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
						// This Exception happened due to a dead lock, a time out or an illegal state
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
						}
					} else {
						// This Exception happened in some other manner.  Throw the same
						throw e;
					}
				}
			}
		}
		return (val);
	}
	@Override
	public com.allevia.plantops.common.dataobjects.DMeasuredValue getStorageUnitTotalSublotQuantity(long in0, com.allevia.plantops.common.dataobjects.DReadInfo in1) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		com.allevia.plantops.common.dataobjects.DMeasuredValue val = null;
		java.lang.Exception lastException = null;
		for (int loop = -1; retry && loop < ProxyFactoryAbstract.getRedoRetry(); loop++) {
			if (loop != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (loop + 1) + " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTime);
				} catch(java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(in1);
					// The quantity is read with the same retry rules as the other lookups. The
					// result may be null if the server sends nothing back.
					com.allevia.plantops.common.dataobjects.DMeasuredValue out0 = port.getStorageUnitTotalSublotQuantity(in0, in1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out0);
					val = (out0 == null || ret == null) ? null : (com.allevia.plantops.common.dataobjects.DMeasuredValue) out0.getClass().cast(ret);
					retry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = e.getFaultInfo();
					lastException = faultInfo;
					String msgID = faultInfo.getDError().getMessageId();
					if (msgID == null) msgID = "";
					if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw faultInfo;
						}
					} else {
							throw faultInfo;
					}
				} catch(java.lang.Exception e) {
					lastException = e;
					String exceptionMsg = e.getMessage();
					String msgU = (exceptionMsg == null) ? "" : exceptionMsg.toUpperCase();
					if (msgU.indexOf("DATABASE DEAD LOCK") >= 0
						 || msgU.indexOf("DATABASE TIMED OUT") >= 0
						 || msgU.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
						// This Exception happened due to a dead lock, a time out or an illegal state
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
						}
					} else {
						// This Exception happened in some other manner.  Throw the same
						throw e;
					}
				}
			}
		}
		return (val);
	}
	@Override
	public com.allevia.plantops.common.dataobjects.DStorageUnit[] getStorageUnits(com.allevia.plantops.common.dataobjects.DFilter in0, com.allevia.plantops.common.dataobjects.DReadInfo in1) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		com.allevia.plantops.common.dataobjects.DStorageUnit[] val = null;
		java.lang.Exception lastException = null;
		for (int loop = -1; retry && loop < ProxyFactoryAbstract.getRedoRetry(); loop++) {
			if (loop != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (loop + 1) + " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTime);
				} catch(java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					// The filter is prepared before the read info. Both are redone on every
					// attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(in0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(in1);
					com.allevia.plantops.common.dataobjects.DStorageUnit[] out0 = port.getStorageUnits(in0, in1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out0);
					val = (out0 == null || ret == null) ? null : (com.allevia.plantops.common.dataobjects.DStorageUnit[]) out0.getClass().cast(ret);
					retry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = e.getFaultInfo();
					lastException = faultInfo;
					String msgID = faultInfo.getDError().getMessageId();
					if (msgID == null) msgID = "";
					if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw faultInfo;
						}
					} else {
							throw faultInfo;
					}
				} catch(java.lang.Exception e) {
					lastException = e;
					String exceptionMsg = e.getMessage();
					String msgU = (exceptionMsg == null) ? "" : exceptionMsg.toUpperCase();
					if (msgU.indexOf("DATABASE DEAD LOCK") >= 0
						 || msgU.indexOf("DATABASE TIMED OUT") >= 0
						 || msgU.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
						// This Exception happened due to a dead lock, a time out or an illegal state
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
						}
					} else {
						// This Exception happened in some other manner.  Throw the same
						throw e;
					}
				}
			}
		}
		return (val);
	}
	@Override
	public com.allevia.plantops.common.dataobjects.DStorageUnit[] getStorageUnitsByStorageUnitClassKey(long in0, com.allevia.plantops.common.dataobjects.DReadInfo in1) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		com.allevia.plantops.common.dataobjects.DStorageUnit[] val = null;
		java.lang.Exception lastException = null;
		for (int loop = -1; retry && loop < ProxyFactoryAbstract.getRedoRetry(); loop++) {
			if (loop != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (loop + 1) + " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTime);
				} catch(java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(in1);
					// Looks up units by class key. The result may be null as well as empty.
					com.allevia.plantops.common.dataobjects.DStorageUnit[] out0 = port.getStorageUnitsByStorageUnitClassKey(in0, in1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out0);
					val = (out0 == null || ret == null) ? null : (com.allevia.plantops.common.dataobjects.DStorageUnit[]) out0.getClass().cast(ret);
					retry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = e.getFaultInfo();
					lastException = faultInfo;
					String msgID = faultInfo.getDError().getMessageId();
					if (msgID == null) msgID = "";
					if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw faultInfo;
						}
					} else {
							throw faultInfo;
					}
				} catch(java.lang.Exception e) {
					lastException = e;
					String exceptionMsg = e.getMessage();
					String msgU = (exceptionMsg == null) ? "" : exceptionMsg.toUpperCase();
					if (msgU.indexOf("DATABASE DEAD LOCK") >= 0
						 || msgU.indexOf("DATABASE TIMED OUT") >= 0
						 || msgU.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
						// This Exception happened due to a dead lock, a time out or an illegal state
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
						}
					} else {
						// This Exception happened in some other manner.  Throw the same
						throw e;
					}
				}
			}
		}
		return (val);
	}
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
  /**
   * Refuses to run until loggedIn is true. A null from the port or from the client fix-up returns
   * null, not an exception.
   */
  public DTask getTaskByKey(long arg0, DReadInfo arg1) throws AlleviaServerException
  {
	if (!loggedIn)
		throw new RuntimeException("Not logged in");
		// success_flag stays true until a port call completes. Setting it false ends both loops.
		DTask value = null;
		boolean success_flag = true;
		Exception lastException = null;
		// i_redo starts at -1, so the first pass runs with no sleep and there are getRedoRetry()+1
		// passes in all. If getRedoRetry() is negative, no pass runs and null is returned without
		// calling the port.
		for (int i_redo = -1; success_flag && i_redo < ProxyFactoryAbstract.getRedoRetry(); i_redo++) {
			// Only later passes get here. Each one sleeps a random delay so that concurrent
			// callers do not retry in step.
			if (i_redo != -1) {
				long redo_sleep = getRandomInteger();
				// lastException is the failure that ended the previous pass. It is logged before
				// waiting.
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i_redo+1) +" times.("+redo_sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");

				try {
					// An interrupt only cuts this wait short. The pass still runs afterwards.
					Thread.sleep(redo_sleep);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			// A success ends this loop early. The last failed attempt of any pass but the final
			// one also falls out here, and the next redo pass follows.
			for (int iForRetry = 0; success_flag && iForRetry < MAX_RETRY; iForRetry++) {
				try {
				  // The request is fixed up again on every attempt, not once before the loop.
				  FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
				  DTask expectedObj = port.getTaskByKey(arg0, arg1);
				  // Fix Object arrays
			      Object expectedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(expectedObj);
				  
			      // Casting through the runtime class of the port result keeps its exact type. The
			      // result is null if either the raw or the fixed-up object is null.
			      value = ( expectedObj == null || expectedValue == null ) ? null 
			    		  : (DTask)expectedObj.getClass().cast(expectedValue);
				  success_flag = false;
				} catch
				 (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException aAlleviaException )
				 {
				    // The generated fault wrapper is unwrapped, so callers only ever see the
				    // common AlleviaServerException.
				    AlleviaServerException dse2 = aAlleviaException.getFaultInfo();		    	
				    lastException = dse2;
			        String messageId = dse2.getDError().getMessageId();
					// A missing message id becomes "". The id then matches neither retryable code
					// and the fault is rethrown at once.
					messageId = messageId == null ? "" : messageId;
					
					// Only message ids 0501 and 0502 (any case) are retried. Every other fault is
					// thrown immediately, whatever retries remain.
					if (!messageId.equalsIgnoreCase("0501") && !messageId.equalsIgnoreCase("0502")) {
						throw dse2;
					} else {
						// Attempts before the last are logged and the loop repeats without delay.
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(dse2, this, ". Please ignore this error. This transaction is being re-executed "+ (iForRetry+1) +" time(s).");
						} else {
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							// Throws only on the last attempt of the final redo pass. Earlier
							// passes swallow the fault and move to the next redo after a sleep.
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dse2;
							}
						}
					}
				}	
			    catch (Exception ae ) {
			    	lastException = ae; 
					// The message is upper-cased so that the substring checks below ignore case. A
					// null message becomes "" and is never retried.
					String errorMessage = ae.getMessage();
					errorMessage = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Only dead locks, time-outs and illegal states are retried
					if (errorMessage.indexOf("DATABASE DEAD LOCK") < 0 
							&& errorMessage.indexOf("DATABASE TIMED OUT") < 0
							&& errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 				    	
					{
						throw ae;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(ae, this, ". Please ignore this error. This transaction is being re-executed " + (iForRetry+1) + " times.");						
						} else {
							EventLog.logException(ae, this, ". All retries have failed for this transaction..");
							// Same rule as for faults: rethrow only when both the inner attempts
							// and the redo passes are used up.
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ae;
							}
						}
					}
			    }	
			}
		}
		// Reached after a success, or with null when no pass ran.
		return value;
  }
   /**
    * Same retry scheme as getTaskByKey, looked up by name.
    */
   public DTask getTaskByName(String arg0, DReadInfo arg1) throws AlleviaServerException
  {
	if (!loggedIn)
		throw new RuntimeException("Not logged in");
		DTask value = null;
		boolean success_flag = true;
		Exception lastException = null;
		for (int i_redo = -1; success_flag && i_redo < ProxyFactoryAbstract.getRedoRetry(); i_redo++) {
			if (i_redo != -1) {
				long redo_sleep = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i_redo+1) +" times.("+redo_sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");

				try {
					Thread.sleep(redo_sleep);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			// Up to MAX_RETRY attempts per pass. Failures are retried only for message ids 0501
			// and 0502 or the listed message texts.
			for (int iForRetry = 0; success_flag && iForRetry < MAX_RETRY; iForRetry++) {
				try {
				  FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
				  DTask expectedObj = port.getTaskByName(arg0, arg1);
				  // Fix Object arrays
			      Object expectedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(expectedObj);
				  
			      value = ( expectedObj == null || expectedValue == null ) ? null 
			    		  : (DTask)expectedObj.getClass().cast(expectedValue);
				  success_flag = false;
				} catch
				 (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException aAlleviaException )
				 {
				    AlleviaServerException dse2 = aAlleviaException.getFaultInfo();		    	
				    lastException = dse2;
			        String messageId = dse2.getDError().getMessageId();
					messageId = messageId == null ? "" : messageId;
					
					if (!messageId.equalsIgnoreCase("0501") && !messageId.equalsIgnoreCase("0502")) {
						throw dse2;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(dse2, this, ". Please ignore this error. This transaction is being re-executed "+ (iForRetry+1) +" time(s).");
						} else {
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dse2;
							}
						}
					}
				}	
			    catch (Exception ae ) {
			    	lastException = ae; 
					String errorMessage = ae.getMessage();
					errorMessage = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Only dead locks, time-outs and illegal states are retried
					if (errorMessage.indexOf("DATABASE DEAD LOCK") < 0 
							&& errorMessage.indexOf("DATABASE TIMED OUT") < 0
							&& errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 				    	
					{
						throw ae;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(ae, this, ". Please ignore this error. This transaction is being re-executed " + (iForRetry+1) + " times.");						
						} else {
							EventLog.logException(ae, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ae;
							}
						}
					}
			    }	
			}
		}
		return value;
  }
  /**
   * Same retry scheme as getTaskByKey, returning a task group.
   */
  public DTaskGroup getTaskGroupByKey(long arg0, DReadInfo arg1) throws AlleviaServerException
  {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		DTaskGroup value = null;
		boolean success_flag = true;
		Exception lastException = null;
		for (int i_redo = -1; success_flag && i_redo < ProxyFactoryAbstract.getRedoRetry(); i_redo++) {
			if (i_redo != -1) {
				long redo_sleep = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i_redo+1) +" times.("+redo_sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");

				try {
					Thread.sleep(redo_sleep);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			// Retry rules match getTaskByKey. Only the final attempt of the final redo pass
			// rethrows.
			for (int iForRetry = 0; success_flag && iForRetry < MAX_RETRY; iForRetry++) {
				try {
				  FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
				  DTaskGroup expectedObj = port.getTaskGroupByKey(arg0, arg1);
				  // Fix Object arrays
			      Object expectedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(expectedObj);
				  
			      value = ( expectedObj == null || expectedValue == null ) ? null 
			    		  : (DTaskGroup)expectedObj.getClass().cast(expectedValue);
				  success_flag = false;
				} catch
				 (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException aAlleviaException )
				 {
				    AlleviaServerException dse2 = aAlleviaException.getFaultInfo();		    	
				    lastException = dse2;
			        String messageId = dse2.getDError().getMessageId();
					messageId = messageId == null ? "" : messageId;
					
					if (!messageId.equalsIgnoreCase("0501") && !messageId.equalsIgnoreCase("0502")) {
						throw dse2;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(dse2, this, ". Please ignore this error. This transaction is being re-executed "+ (iForRetry+1) +" time(s).");
						} else {
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dse2;
							}
						}
					}
				}	
			    catch (Exception ae ) {
			    	lastException = ae; 
					String errorMessage = ae.getMessage();
					errorMessage = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Only dead locks, time-outs and illegal states are retried
					if (errorMessage.indexOf("DATABASE DEAD LOCK") < 0 
							&& errorMessage.indexOf("DATABASE TIMED OUT") < 0
							&& errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 				    	
					{
						throw ae;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(ae, this, ". Please ignore this error. This transaction is being re-executed " + (iForRetry+1) + " times.");						
						} else {
							EventLog.logException(ae, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ae;
							}
						}
					}
			    }	
			}
		}
		return value;
  }
   /**
    * Same retry scheme as getTaskByKey, looked up by name.
    */
   public DTaskGroup getTaskGroupByName(String arg0, DReadInfo arg1) throws AlleviaServerException
  {
	if (!loggedIn)
		throw new RuntimeException("Not logged in");
		DTaskGroup value = null;
		boolean success_flag = true;
		Exception lastException = null;
		for (int i_redo = -1; success_flag && i_redo < ProxyFactoryAbstract.getRedoRetry(); i_redo++) {
			if (i_redo != -1) {
				long redo_sleep = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i_redo+1) +" times.("+redo_sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");

				try {
					Thread.sleep(redo_sleep);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			// Retry rules match getTaskByKey.
			for (int iForRetry = 0; success_flag && iForRetry < MAX_RETRY; iForRetry++) {
				try {
				  FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
				  DTaskGroup expectedObj = port.getTaskGroupByName(arg0, arg1);
				  // Fix Object arrays
			      Object expectedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(expectedObj);
				  
			      value = ( expectedObj == null || expectedValue == null ) ? null 
			    		  : (DTaskGroup)expectedObj.getClass().cast(expectedValue);
			      
				  success_flag = false;
				} catch
				 (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException aAlleviaException )
				 {
				    AlleviaServerException dse2 = aAlleviaException.getFaultInfo();		    	
				    lastException = dse2;
			        String messageId = dse2.getDError().getMessageId();
					messageId = messageId == null ? "" : messageId;
					
					if (!messageId.equalsIgnoreCase("0501") && !messageId.equalsIgnoreCase("0502")) {
						throw dse2;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(dse2, this, ". Please ignore this error. This transaction is being re-executed "+ (iForRetry+1) +" time(s).");
						} else {
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dse2;
							}
						}
					}
				}	
			    catch (Exception ae ) {
			    	lastException = ae; 
					String errorMessage = ae.getMessage();
					errorMessage = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Only dead locks, time-outs and illegal states are retried
					if (errorMessage.indexOf("DATABASE DEAD LOCK") < 0 
							&& errorMessage.indexOf("DATABASE TIMED OUT") < 0
							&& errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 				    	
					{
						throw ae;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(ae, this, ". Please ignore this error. This transaction is being re-executed " + (iForRetry+1) + " times.");						
						} else {
							EventLog.logException(ae, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ae;
							}
						}
					}
			    }	
			}
		}
		return value;
  }
   /**
    * Same retry scheme as getTaskByKey. Both the filter and the read info are fixed up before each
    * call.
    */
   public DTaskGroup[] getTaskGroups(DFilter arg0, DReadInfo arg1) throws AlleviaServerException
  {
	if (!loggedIn)
		throw new RuntimeException("Not logged in");
		DTaskGroup[] value = null;
		boolean success_flag = true;
		Exception lastException = null;
		for (int i_redo = -1; success_flag && i_redo < ProxyFactoryAbstract.getRedoRetry(); i_redo++) {
			if (i_redo != -1) {
				long redo_sleep = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i_redo+1) +" times.("+redo_sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");

				try {
					Thread.sleep(redo_sleep);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			for (int iForRetry = 0; success_flag && iForRetry < MAX_RETRY; iForRetry++) {
				try {
				  // Both request arguments must be fixed up, not just the read info as in the
				  // single-object lookups.
				  FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
				  FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
				  DTaskGroup[] expectedObj = port.getTaskGroups(arg0, arg1);
				  // Fix Object arrays
			      Object expectedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(expectedObj);
				  
			      // The cast goes through the runtime array class, so the array keeps its exact
			      // component type. The result is null if the port or the fix-up gives null.
			      value = ( expectedObj == null || expectedValue == null ) ? null 
			    		  : (DTaskGroup[])expectedObj.getClass().cast(expectedValue); 
			      
			      
				  success_flag = false;
				} catch
				 (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException aAlleviaException )
				 {
				    AlleviaServerException dse2 = aAlleviaException.getFaultInfo();		    	
				    lastException = dse2;
			        String messageId = dse2.getDError().getMessageId();
					messageId = messageId == null ? "" : messageId;
					
					if (!messageId.equalsIgnoreCase("0501") && !messageId.equalsIgnoreCase("0502")) {
						throw dse2;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(dse2, this, ". Please ignore this error. This transaction is being re-executed "+ (iForRetry+1) +" time(s).");
						} else {
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dse2;
							}
						}
					}
				}	
			    catch (Exception ae ) {
			    	lastException = ae; 
					String errorMessage = ae.getMessage();
					errorMessage = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Only dead locks, time-outs and illegal states are retried
					if (errorMessage.indexOf("DATABASE DEAD LOCK") < 0 
							&& errorMessage.indexOf("DATABASE TIMED OUT") < 0
							&& errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 				    	
					{
						throw ae;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(ae, this, ". Please ignore this error. This transaction is being re-executed " + (iForRetry+1) + " times.");						
						} else {
							EventLog.logException(ae, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ae;
							}
						}
					}
			    }	
			}
		}
		return value;
  }
   /**
    * Same retry scheme as getTaskGroups, returning tasks.
    */
   public DTask[] getTasks(DFilter arg0, DReadInfo arg1) throws AlleviaServerException
  {
	if (!loggedIn)
		throw new RuntimeException("Not logged in");
		DTask[] value = null;
		boolean success_flag = true;
		Exception lastException = null;
		for (int i_redo = -1; success_flag && i_redo < ProxyFactoryAbstract.getRedoRetry(); i_redo++) {
			if (i_redo != -1) {
				long redo_sleep = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i_redo+1) +" times.("+redo_sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");

				try {
					Thread.sleep(redo_sleep);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			for (int iForRetry = 0; success_flag && iForRetry < MAX_RETRY; iForRetry++) {
				try {
				  // The filter and the read info are fixed up on every attempt.
				  FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
				  FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
				  DTask[] expectedObj = port.getTasks(arg0, arg1);
				  // Fix Object arrays
			      Object expectedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(expectedObj);
				  
			      value = ( expectedObj == null || expectedValue == null ) ? null 
			    		  : (DTask[])expectedObj.getClass().cast(expectedValue); 
				  success_flag = false;
				} catch
				 (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException aAlleviaException )
				 {
				    AlleviaServerException dse2 = aAlleviaException.getFaultInfo();		    	
				    lastException = dse2;
			        String messageId = dse2.getDError().getMessageId();
					messageId = messageId == null ? "" : messageId;
					
					if (!messageId.equalsIgnoreCase("0501") && !messageId.equalsIgnoreCase("0502")) {
						throw dse2;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(dse2, this, ". Please ignore this error. This transaction is being re-executed "+ (iForRetry+1) +" time(s).");
						} else {
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dse2;
							}
						}
					}
				}	
			    catch (Exception ae ) {
			    	lastException = ae; 
					String errorMessage = ae.getMessage();
					errorMessage = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Only dead locks, time-outs and illegal states are retried
					if (errorMessage.indexOf("DATABASE DEAD LOCK") < 0 
							&& errorMessage.indexOf("DATABASE TIMED OUT") < 0
							&& errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 				    	
					{
						throw ae;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(ae, this, ". Please ignore this error. This transaction is being re-executed " + (iForRetry+1) + " times.");						
						} else {
							EventLog.logException(ae, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ae;
							}
						}
					}
			    }	
			}
		}
		return value;
  }
   /**
    * Same retry scheme as getTaskByKey, returning a template recipe.
    */
   public DTemplateRecipe getTemplateRecipeByKey(long arg0, DReadInfo arg1) throws AlleviaServerException
  {
	if (!loggedIn)
		throw new RuntimeException("Not logged in");
		DTemplateRecipe value = null;
		boolean success_flag = true;
		Exception lastException = null;
		for (int i_redo = -1; success_flag && i_redo < ProxyFactoryAbstract.getRedoRetry(); i_redo++) {
			if (i_redo != -1) {
				long redo_sleep = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i_redo+1) +" times.("+redo_sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");

				try {
					Thread.sleep(redo_sleep);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			// Retry rules match getTaskByKey.
			for (int iForRetry = 0; success_flag && iForRetry < MAX_RETRY; iForRetry++) {
				try {
				  FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
				  DTemplateRecipe expectedObj = port.getTemplateRecipeByKey(arg0, arg1);
				  // Fix Object arrays
			      Object expectedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(expectedObj);
				  
			      value = ( expectedObj == null || expectedValue == null ) ? null 
			    		  : (DTemplateRecipe)expectedObj.getClass().cast(expectedValue);
				  success_flag = false;
				} catch
				 (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException aAlleviaException )
				 {
				    AlleviaServerException dse2 = aAlleviaException.getFaultInfo();		    	
				    lastException = dse2;
			        String messageId = dse2.getDError().getMessageId();
					messageId = messageId == null ? "" : messageId;
					
					if (!messageId.equalsIgnoreCase("0501") && !messageId.equalsIgnoreCase("0502")) {
						throw dse2;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(dse2, this, ". Please ignore this error. This transaction is being re-executed "+ (iForRetry+1) +" time(s).");
						} else {
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dse2;
							}
						}
					}
				}	
			    catch (Exception ae ) {
			    	lastException = ae; 
					String errorMessage = ae.getMessage();
					errorMessage = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Only dead locks, time-outs and illegal states are retried
					if (errorMessage.indexOf("DATABASE DEAD LOCK") < 0 
							&& errorMessage.indexOf("DATABASE TIMED OUT") < 0
							&& errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 				    	
					{
						throw ae;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(ae, this, ". Please ignore this error. This transaction is being re-executed " + (iForRetry+1) + " times.");						
						} else {
							EventLog.logException(ae, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ae;
							}
						}
					}
			    }	
			}
		}
		return value;
  }
	/**
	 * Calls the service through a two-level retry. The outer loop makes redo passes and pauses a
	 * random time between them. The inner loop makes up to MAX_RETRY immediate attempts. Only
	 * server faults with message id 0501 or 0502, and exceptions whose message contains one of the
	 * listed database or state texts, are retried. Any other failure is thrown to the caller at
	 * once.
	 */
	@Override
	public DTemplateRecipe getTemplateRecipeByName(java.lang.String name, DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// Fails fast with an unchecked exception, so no retries or logging happen for a session
		// that is not logged in.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redoReties = true;
		// Starting at -1 makes the first pass run without a pause. Passes run for redoIndex -1
		// through getRedoRetry() - 1, so there are getRedoRetry() + 1 passes in all. For example,
		// a redo setting of 2 gives 3 passes, up to 3 * 4 = 12 calls and 2 pauses. A setting of 0
		// gives one pass of up to 4 calls. A negative setting skips the loop and the method
		// returns null without calling the service.
		int redoIndex = -1;

		// Holds the last failure so the next redo pass can log what caused it.
		Exception ex = null;
		DTemplateRecipe localReturn = null;
		// redoReties is cleared on success, which ends the outer loop after the inner loop stops.
		while (redoReties && redoIndex < ProxyFactoryAbstract.getRedoRetry()) {
			boolean retry = true;
			// Only redo passes after the first one pause. The logged text carries the pass number,
			// the chosen sleep in milliseconds and the configured redo count.
			if (redoIndex != -1) {
				//Pause a random time before redoing
				long randomSleepTimeInMilliSecond = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times." + "(" + randomSleepTimeInMilliSecond + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// An interrupt cuts the pause short and is only printed. The redo pass still
					// goes ahead.
					Thread.sleep(randomSleepTimeInMilliSecond);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			// retry is cleared on success, which stops further attempts in this pass.
			for (int internalretries = 0; retry && internalretries < MAX_RETRY; internalretries++) {
				try {

					//Fix null array elements before sending to the server.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					// The request objects are fixed again on every attempt, before the call, so
					// each retry sends them in the server form.
					localReturn = port.getTemplateRecipeByName(name, readInfo);

					//Restore null array elements for the client; the result stays null if either value is null.
					Object returnWithFixedElements = FixArrayWithNullElement.fixObjectArraysAttributesForClient(localReturn);
					// A null result from the service, or a null from the client-side fix, both
					// give null. Otherwise the fixed object is cast back to the runtime class of
					// the returned value, so a fix that returns another type fails here with a
					// ClassCastException. That exception is caught below and rethrown as not
					// retryable, because its message names none of the listed texts.
					localReturn = (localReturn != null) ? (returnWithFixedElements != null) ? (DTemplateRecipe) localReturn.getClass().cast(returnWithFixedElements) : null : null;

					retry = false;
					redoReties = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dwse) {
					AlleviaServerException derror = dwse.getFaultInfo();
					ex = derror;
					String messageId = derror.getDError().getMessageId();
					// A missing message id becomes empty, so it never matches a retryable id and
					// is thrown to the caller.
					if (messageId == null) {
						messageId = "";
					}
					//check only 0501,0502
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// For attempts 1 to 3 of a pass, the failure is only logged and the loop
						// tries again straight away.
						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(derror, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " time(s)."); //$NON-NLS-1$
						} else {
							EventLog.logException(derror, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							// After the last attempt of a pass, the fault is thrown only on the
							// final redo pass. On earlier passes the pass ends and a redo follows.
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw derror;
							}
						}
					} else {
						//Not retryable, throw it back to client.
						throw derror;
					}
				} catch (Exception wE) {
					ex = wE;
					String errorMessage = wE.getMessage();
					String uCaseErrorMessage = "";
					// A null message is treated as empty, so the exception is not retryable and is
					// rethrown.
					if (errorMessage != null) {
						uCaseErrorMessage = errorMessage.toUpperCase();
					}
					// The message is upper-cased, so this match ignores case. Only a substring
					// match on one of these three texts makes the exception retryable.
					if ((uCaseErrorMessage.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (uCaseErrorMessage.indexOf("DATABASE TIMED OUT") >= 0)
							|| (uCaseErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {

						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(wE, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " times."); //$NON-NLS-1$

						} else {
							EventLog.logException(wE, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							// Same rule as for server faults: the exception propagates only from
							// the last attempt of the last redo pass.
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw wE;
							}
						}
					} else {
						throw wE;
					}
				}
			}
			// Counts a finished pass. This is reached when a pass ends without success or after a
			// successful pass, and the loop condition then stops the loop.
			redoIndex++;
		}
		// Holds the fixed result of the successful call. It is null only if the service or the
		// client-side fix gave null, or if no pass ran.
		return localReturn;
	}
	//------------------------------------------------------------------------------------------------------
	//Method: DTemplateRecipe[] getTemplateRecipes
	//------------------------------------------------------------------------------------------------------
	@Override
	public DTemplateRecipe[] getTemplateRecipes(DFilter dfilter, DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redoReties = true;
		int redoIndex = -1;

		Exception ex = null;
		DTemplateRecipe[] localReturn = null;
		// Makes getRedoRetry() + 1 passes of up to MAX_RETRY calls each, the same as above.
		while (redoReties && redoIndex < ProxyFactoryAbstract.getRedoRetry()) {
			boolean retry = true;
			if (redoIndex != -1) {
				//Pause a random time before redoing
				long randomSleepTimeInMilliSecond = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times." + "(" + randomSleepTimeInMilliSecond + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomSleepTimeInMilliSecond);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int internalretries = 0; retry && internalretries < MAX_RETRY; internalretries++) {
				try {

					//Fix null array elements before sending to the server.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dfilter);

					//Fix null array elements before sending to the server.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					localReturn = port.getTemplateRecipes(dfilter, readInfo);

					//Restore null array elements for the client; the result stays null if either value is null.
					Object returnWithFixedElements = FixArrayWithNullElement.fixObjectArraysAttributesForClient(localReturn);
					// The cast goes to the runtime array class of the returned array. A null from
					// either side gives null, not an empty array.
					localReturn = (localReturn != null) ? (returnWithFixedElements != null) ? (DTemplateRecipe[]) localReturn.getClass().cast(returnWithFixedElements) : null : null;

					retry = false;
					redoReties = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dwse) {
					AlleviaServerException derror = dwse.getFaultInfo();
					ex = derror;
					String messageId = derror.getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					//check only 0501,0502
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(derror, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " time(s)."); //$NON-NLS-1$
						} else {
							EventLog.logException(derror, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							// Thrown only when both the inner attempts and the redo passes are
							// used up.
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw derror;
							}
						}
					} else {
						//Not retryable, throw it back to client.
						throw derror;
					}
				} catch (Exception wE) {
					ex = wE;
					String errorMessage = wE.getMessage();
					String uCaseErrorMessage = "";
					if (errorMessage != null) {
						uCaseErrorMessage = errorMessage.toUpperCase();
					}
					if ((uCaseErrorMessage.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (uCaseErrorMessage.indexOf("DATABASE TIMED OUT") >= 0)
							|| (uCaseErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {

						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(wE, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " times."); //$NON-NLS-1$

						} else {
							EventLog.logException(wE, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw wE;
							}
						}
					} else {
						throw wE;
					}
				}
			}
			redoIndex++;
		}
		return localReturn;
	}
	//------------------------------------------------------------------------------------------------------
	//Method: DUnitOfMeasure getUnitOfMeasureByKey
	//------------------------------------------------------------------------------------------------------
	@Override
	public DUnitOfMeasure getUnitOfMeasureByKey(long Key, DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redoReties = true;
		int redoIndex = -1;

		Exception ex = null;
		DUnitOfMeasure localReturn = null;
		// Makes getRedoRetry() + 1 passes of up to MAX_RETRY calls each, the same as above.
		while (redoReties && redoIndex < ProxyFactoryAbstract.getRedoRetry()) {
			boolean retry = true;
			if (redoIndex != -1) {
				//Pause a random time before redoing
				long randomSleepTimeInMilliSecond = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times." + "(" + randomSleepTimeInMilliSecond + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomSleepTimeInMilliSecond);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int internalretries = 0; retry && internalretries < MAX_RETRY; internalretries++) {
				try {

					//Fix null array elements before sending to the server.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					localReturn = port.getUnitOfMeasureByKey(Key, readInfo);

					//Restore null array elements for the client; the result stays null if either value is null.
					Object returnWithFixedElements = FixArrayWithNullElement.fixObjectArraysAttributesForClient(localReturn);
					// A null result from either the service or the fix gives null.
					localReturn = (localReturn != null) ? (returnWithFixedElements != null) ? (DUnitOfMeasure) localReturn.getClass().cast(returnWithFixedElements) : null : null;

					retry = false;
					redoReties = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dwse) {
					AlleviaServerException derror = dwse.getFaultInfo();
					ex = derror;
					String messageId = derror.getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					//check only 0501,0502
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(derror, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " time(s)."); //$NON-NLS-1$
						} else {
							EventLog.logException(derror, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw derror;
							}
						}
					} else {
						//Not retryable, throw it back to client.
						throw derror;
					}
				} catch (Exception wE) {
					ex = wE;
					String errorMessage = wE.getMessage();
					String uCaseErrorMessage = "";
					if (errorMessage != null) {
						uCaseErrorMessage = errorMessage.toUpperCase();
					}
					if ((uCaseErrorMessage.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (uCaseErrorMessage.indexOf("DATABASE TIMED OUT") >= 0)
							|| (uCaseErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {

						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(wE, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " times."); //$NON-NLS-1$

						} else {
							EventLog.logException(wE, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw wE;
							}
						}
					} else {
						throw wE;
					}
				}
			}
			redoIndex++;
		}
		return localReturn;
	}
	//------------------------------------------------------------------------------------------------------
	//Method: DUnitOfMeasure getUnitOfMeasureBySymbol
	//------------------------------------------------------------------------------------------------------
	@Override
	public DUnitOfMeasure getUnitOfMeasureBySymbol(java.lang.String symbol, DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redoReties = true;
		int redoIndex = -1;

		Exception ex = null;
		DUnitOfMeasure localReturn = null;
		// Makes getRedoRetry() + 1 passes of up to MAX_RETRY calls each, the same as above.
		while (redoReties && redoIndex < ProxyFactoryAbstract.getRedoRetry()) {
			boolean retry = true;
			if (redoIndex != -1) {
				//Pause a random time before redoing
				long randomSleepTimeInMilliSecond = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times." + "(" + randomSleepTimeInMilliSecond + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomSleepTimeInMilliSecond);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int internalretries = 0; retry && internalretries < MAX_RETRY; internalretries++) {
				try {

					//Fix null array elements before sending to the server.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					localReturn = port.getUnitOfMeasureBySymbol(symbol, readInfo);

					//Restore null array elements for the client; the result stays null if either value is null.
					Object returnWithFixedElements = FixArrayWithNullElement.fixObjectArraysAttributesForClient(localReturn);
					localReturn = (localReturn != null) ? (returnWithFixedElements != null) ? (DUnitOfMeasure) localReturn.getClass().cast(returnWithFixedElements) : null : null;

					retry = false;
					redoReties = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dwse) {
					AlleviaServerException derror = dwse.getFaultInfo();
					ex = derror;
					String messageId = derror.getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					//check only 0501,0502
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(derror, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " time(s)."); //$NON-NLS-1$
						} else {
							EventLog.logException(derror, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw derror;
							}
						}
					} else {
						//Not retryable, throw it back to client.
						throw derror;
					}
				} catch (Exception wE) {
					ex = wE;
					String errorMessage = wE.getMessage();
					String uCaseErrorMessage = "";
					if (errorMessage != null) {
						uCaseErrorMessage = errorMessage.toUpperCase();
					}
					if ((uCaseErrorMessage.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (uCaseErrorMessage.indexOf("DATABASE TIMED OUT") >= 0)
							|| (uCaseErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {

						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(wE, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " times."); //$NON-NLS-1$

						} else {
							EventLog.logException(wE, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw wE;
							}
						}
					} else {
						throw wE;
					}
				}
			}
			redoIndex++;
		}
		return localReturn;
	}
	//------------------------------------------------------------------------------------------------------
	//Method: DUnitOfMeasure[] getUnitOfMeasures
	//------------------------------------------------------------------------------------------------------
	@Override
	public DUnitOfMeasure[] getUnitOfMeasures(DFilter dfilter, DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redoReties = true;
		int redoIndex = -1;

		Exception ex = null;
		DUnitOfMeasure[] localReturn = null;
		// Makes getRedoRetry() + 1 passes of up to MAX_RETRY calls each, the same as above.
		while (redoReties && redoIndex < ProxyFactoryAbstract.getRedoRetry()) {
			boolean retry = true;
			if (redoIndex != -1) {
				//Pause a random time before redoing
				long randomSleepTimeInMilliSecond = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times." + "(" + randomSleepTimeInMilliSecond + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomSleepTimeInMilliSecond);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int internalretries = 0; retry && internalretries < MAX_RETRY; internalretries++) {
				try {
					//Fix null array elements before sending to the server.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dfilter);

					//Fix null array elements before sending to the server.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					localReturn = port.getUnitOfMeasures(dfilter, readInfo);

					//Restore null array elements for the client; the result stays null if either value is null.
					Object returnWithFixedElements = FixArrayWithNullElement.fixObjectArraysAttributesForClient(localReturn);
					// A null from either side gives null, not an empty array.
					localReturn = (localReturn != null) ? (returnWithFixedElements != null) ? (DUnitOfMeasure[]) localReturn.getClass().cast(returnWithFixedElements) : null : null;

					retry = false;
					redoReties = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dwse) {
					AlleviaServerException derror = dwse.getFaultInfo();
					ex = derror;
					String messageId = derror.getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					//check only 0501,0502
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(derror, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " time(s)."); //$NON-NLS-1$
						} else {
							EventLog.logException(derror, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw derror;
							}
						}
					} else {
						//Not retryable, throw it back to client.
						throw derror;
					}
				} catch (Exception wE) {
					ex = wE;
					String errorMessage = wE.getMessage();
					String uCaseErrorMessage = "";
					if (errorMessage != null) {
						uCaseErrorMessage = errorMessage.toUpperCase();
					}
					if ((uCaseErrorMessage.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (uCaseErrorMessage.indexOf("DATABASE TIMED OUT") >= 0)
							|| (uCaseErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {

						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(wE, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " times."); //$NON-NLS-1$

						} else {
							EventLog.logException(wE, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw wE;
							}
						}
					} else {
						throw wE;
					}
				}
			}
			redoIndex++;
		}
		return localReturn;
	}
	//------------------------------------------------------------------------------------------------------
	//Method: DUoMConversion getUoMConversionByKey
	//------------------------------------------------------------------------------------------------------
	@Override
	public DUoMConversion getUoMConversionByKey(long Key, DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redoReties = true;
		int redoIndex = -1;

		Exception ex = null;
		DUoMConversion localReturn = null;
		// Makes getRedoRetry() + 1 passes of up to MAX_RETRY calls each, the same as above.
		while (redoReties && redoIndex < ProxyFactoryAbstract.getRedoRetry()) {
			boolean retry = true;
			if (redoIndex != -1) {
				//Pause a random time before redoing
				long randomSleepTimeInMilliSecond = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times." + "(" + randomSleepTimeInMilliSecond + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomSleepTimeInMilliSecond);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int internalretries = 0; retry && internalretries < MAX_RETRY; internalretries++) {
				try {
					//Fix null array elements before sending to the server.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					localReturn = port.getUoMConversionByKey(Key, readInfo);

					//Restore null array elements for the client; the result stays null if either value is null.
					Object returnWithFixedElements = FixArrayWithNullElement.fixObjectArraysAttributesForClient(localReturn);
					localReturn = (localReturn != null) ? (returnWithFixedElements != null) ? (DUoMConversion) localReturn.getClass().cast(returnWithFixedElements) : null : null;

					retry = false;
					redoReties = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dwse) {
					AlleviaServerException derror = dwse.getFaultInfo();
					ex = derror;
					String messageId = derror.getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					//check only 0501,0502
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(derror, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " time(s)."); //$NON-NLS-1$
						} else {
							EventLog.logException(derror, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw derror;
							}
						}
					} else {
						//Not retryable, throw it back to client.
						throw derror;
					}
				} catch (Exception wE) {
					ex = wE;
					String errorMessage = wE.getMessage();
					String uCaseErrorMessage = "";
					if (errorMessage != null) {
						uCaseErrorMessage = errorMessage.toUpperCase();
					}
					if ((uCaseErrorMessage.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (uCaseErrorMessage.indexOf("DATABASE TIMED OUT") >= 0)
							|| (uCaseErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {

						if (internalretries < MAX_RETRY - 1) {
							EventLog.logException(wE, this, ". Please ignore this error. This transaction is being re-executed " + (internalretries + 1) + " times."); //$NON-NLS-1$

						} else {
							EventLog.logException(wE, this, ". All retries have failed for this transaction.."); //$NON-NLS-1$
							// The exception propagates only from the last attempt of the last redo
							// pass, the same as above.
							if (redoIndex == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw wE;
							}
						}
					} else {
						throw wE;
					}
				}
			}
			redoIndex++;
		}
		return localReturn;
	}
	/**
	 * Looks up one conversion by its source symbol, using two nested retry loops. The inner loop
	 * retries a retryable failure right away. The outer loop sleeps for a random time before it
	 * starts a new inner pass. A failure is rethrown only after the inner loop is used up on the
	 * last redo pass. Any failure that is not retryable is rethrown at once.
	 */
	@Override
	public DUoMConversion getUoMConversionBySourceSymbol(String sourceSymbol,
			DReadInfo readInfo) throws AlleviaServerException {

		// This check comes before any retry work, so a caller that is not logged in gets an
		// unchecked exception and the port is never called.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		DUoMConversion ret = null;

		// The loop conditions test this flag, so clearing it after a good call ends both loops and
		// returns the result.
		boolean failure = true;
		// This holds the most recent failure, so the redo log entry can report what caused the
		// next pass.
		Exception failureError = null;

		// The counter starts at -1 so the first pass runs with no pause. The passes then run from
		// -1 through getRedoRetry() - 1, which is getRedoRetry() + 1 passes in all.
		for (int redo_cnt = -1; failure
				&& redo_cnt < ProxyFactoryAbstract.getRedoRetry(); redo_cnt++) {

			// Only a redo pass pauses. The random delay spreads out callers that failed at the
			// same moment.
			if (redo_cnt != -1) {
				long d = getRandomInteger();
				EventLog
						.logException(
								failureError,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redo_cnt + 1) + " times.(" + d + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				// An interrupt only cuts the pause short and is printed. The next pass still runs,
				// and catching the exception clears the thread's interrupt status.
				try {
					Thread.sleep(d);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}

			// Each redo pass resets this counter to 0, so each pass gets the full MAX_RETRY
			// attempts.
			for (int cnt = 0; failure && cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY; cnt++) {

				try {

					// The request objects are adjusted before every attempt, not once, because
					// each attempt sends them again.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					ret = port.getUoMConversionBySourceSymbol(sourceSymbol, readInfo);
					// The reply is converted to its client form before it is returned. If either
					// the reply or its converted form is null, the method returns null.
					Object r = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(ret);

					if (ret != null && r != null) {

						// cast the client-side copy back to the result type
						ret = ret.getClass().cast(r);
					} else
						ret = null;

					failure = false;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException cex) {
					// The port wraps the fault. The unwrapped server exception is what is logged,
					// stored and rethrown.
					AlleviaServerException dsException = cex.getFaultInfo();
					failureError = dsException;
					String messageID = dsException.getDError().getMessageId();
					// A missing message id becomes an empty string, so the id checks below cannot
					// throw a NullPointerException.
					if (messageID == null)
						messageID = "";

					// throw the exception back so that it can be handle at higher
					// level
					if (messageID.equalsIgnoreCase("0501")
							|| messageID.equalsIgnoreCase("0502")) {
						// These two ids are the only server faults that are retried. An earlier
						// attempt only logs, and the inner loop continues.
						if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
							EventLog
									.logException(
											dsException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (cnt + 1) + " time(s).");
						else {
							EventLog.logException(dsException, this,
									". All retries have failed for this transaction..");
							// When the last attempt of an earlier pass fails, nothing is thrown.
							// The outer loop then pauses and starts a new pass.
							if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
								throw dsException;
							}
						}
					} else
						throw dsException;

				} catch (Exception ex) {

					// The unwrapped server exception is thrown from the catch above, so it leaves
					// the method and is not caught again here.
					failureError = ex;

					// throw the exception back so that it can be handle at higher
					// level
					String exString = ex.getMessage();
					// The message is upper-cased so the checks below match regardless of case. A
					// null message becomes an empty string and never matches.
					if (exString == null)
						exString = "";
					else
						exString = exString.toUpperCase();

					// A failure is retried only if its message mentions a deadlock, a timeout or
					// an IllegalStateException. Any other exception, including a runtime one from
					// the conversion steps, is rethrown on the first attempt.
					if (exString.indexOf("DATABASE DEAD LOCK") >= 0
							|| exString.indexOf("DATABASE TIMED OUT") >= 0
							|| exString
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
							EventLog
									.logException(
											ex,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (cnt + 1) + " times.");
						else {
							EventLog
									.logException(ex, this,
											". All retries have failed for this transaction..");
							if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
								throw ex;
							}
						}
					} else
						throw ex;
				}
			}
		}
		// This returns null when the server sent nothing or the client conversion gave null.
		return ret;

	}
   /**
    * Returns the conversions that match the filter, with the same two-level retry as the
    * single-conversion lookup.
    */
   @Override
   public DUoMConversion[] getUoMConversions(DFilter filter, DReadInfo readInfo)
         throws AlleviaServerException {

      if (!loggedIn)
         throw new RuntimeException("Not logged in");

      DUoMConversion[] ret = null;

      boolean failure = true;
      Exception failureError = null;

      // With getRedoRetry() = 2, this makes at most 3 passes of MAX_RETRY calls each.
      for (int redo_cnt = -1; failure
            && redo_cnt < ProxyFactoryAbstract.getRedoRetry(); redo_cnt++) {

         if (redo_cnt != -1) {
            long d = getRandomInteger();
            EventLog
                  .logException(
                        failureError,
                        this,
                        " Please ignore this error. This transaction is redo retry "
                              + (redo_cnt + 1) + " times.(" + d + ","
                              + ProxyFactoryAbstract.getRedoRetry() + ")");
            try {
               Thread.sleep(d);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

         }

         for (int cnt = 0; failure && cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY; cnt++) {

            try {

               // Both request objects are adjusted before every attempt, because each attempt
               // sends them again.
               FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
               FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
               ret = port.getUoMConversions(filter, readInfo);
               Object r = FixArrayWithNullElement
                     .fixObjectArraysAttributesForClient(ret);

               // The array reply is replaced by its converted form. If either one is null, the
               // method returns null.
               if (ret != null && r != null) {

                  // cast the client-side copy back to the result type
                  ret = ret.getClass().cast(r);
               } else
                  ret = null;

               failure = false;

            } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException cex) {
               AlleviaServerException dsException = cex.getFaultInfo();
               failureError = dsException;
               String messageID = dsException.getDError().getMessageId();
               if (messageID == null)
                  messageID = "";

               // throw the exception back so that it can be handle at higher
               // level
               if (messageID.equalsIgnoreCase("0501")
                     || messageID.equalsIgnoreCase("0502")) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 dsException,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " time(s).");
                  else {
                     EventLog
                           .logException(dsException, this,
                                 ". All retries have failed for this transaction..");
                     // On any pass but the last, using up the attempts only leads to the pause and
                     // a new pass.
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw dsException;
                     }
                  }
               } else
                  throw dsException;

            } catch (Exception ex) {

               failureError = ex;

               // throw the exception back so that it can be handle at higher
               // level
               String exString = ex.getMessage();
               if (exString == null)
                  exString = "";
               else
                  exString = exString.toUpperCase();

               // A matching message keeps the retry going. Any other message ends the call at
               // once.
               if (exString.indexOf("DATABASE DEAD LOCK") >= 0
                     || exString.indexOf("DATABASE TIMED OUT") >= 0
                     || exString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 ex,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " times.");
                  else {
                     EventLog
                           .logException(ex, this,
                                 ". All retries have failed for this transaction..");
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw ex;
                     }
                  }
               } else
                  throw ex;
            }
         }
      }
      return ret;

   }
   /**
    * Returns the connectables upstream of the given key and type, with the same retry rules as the
    * other lookups.
    */
   @Override
   public DConnectable[] getUpstreamConnectables(long key, short type,
         DReadInfo readInfo) throws AlleviaServerException {

      if (!loggedIn)
         throw new RuntimeException("Not logged in");

      DConnectable[] ret = null;

      boolean failure = true;
      Exception failureError = null;

      for (int redo_cnt = -1; failure
            && redo_cnt < ProxyFactoryAbstract.getRedoRetry(); redo_cnt++) {

         if (redo_cnt != -1) {
            long d = getRandomInteger();
            EventLog
                  .logException(
                        failureError,
                        this,
                        " Please ignore this error. This transaction is redo retry "
                              + (redo_cnt + 1) + " times.(" + d + ","
                              + ProxyFactoryAbstract.getRedoRetry() + ")");
            try {
               Thread.sleep(d);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

         }

         for (int cnt = 0; failure && cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY; cnt++) {

            try {

               // Only the read info needs adjusting. The key and type are sent as primitives.
               FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
               ret = port.getUpstreamConnectables(key, type, readInfo);
               Object r = FixArrayWithNullElement
                     .fixObjectArraysAttributesForClient(ret);

               // A null reply, or a null converted form, gives a null result.
               if (ret != null && r != null) {

                  // cast the client-side copy back to the result type
                  ret = ret.getClass().cast(r);
               } else
                  ret = null;

               failure = false;

            } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException cex) {
               AlleviaServerException dsException = cex.getFaultInfo();
               failureError = dsException;
               String messageID = dsException.getDError().getMessageId();
               if (messageID == null)
                  messageID = "";

               // throw the exception back so that it can be handle at higher
               // level
               if (messageID.equalsIgnoreCase("0501")
                     || messageID.equalsIgnoreCase("0502")) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 dsException,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " time(s).");
                  else {
                     EventLog
                           .logException(dsException, this,
                                 ". All retries have failed for this transaction..");
                     // The fault is thrown only when the inner attempts run out on the final redo
                     // pass.
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw dsException;
                     }
                  }
               } else
                  throw dsException;

            } catch (Exception ex) {

               failureError = ex;

               // throw the exception back so that it can be handle at higher
               // level
               String exString = ex.getMessage();
               if (exString == null)
                  exString = "";
               else
                  exString = exString.toUpperCase();

               // The retryable messages are the same ones that every method in this class checks.
               if (exString.indexOf("DATABASE DEAD LOCK") >= 0
                     || exString.indexOf("DATABASE TIMED OUT") >= 0
                     || exString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 ex,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " times.");
                  else {
                     EventLog
                           .logException(ex, this,
                                 ". All retries have failed for this transaction..");
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw ex;
                     }
                  }
               } else
                  throw ex;
            }
         }
      }
      return ret;

   }
   /**
    * Looks up one user group by its key, with the same retry rules as the other lookups.
    */
   @Override
   public DUserGroup getUserGroupByKey(long key, DReadInfo readInfo)
         throws AlleviaServerException {

      if (!loggedIn)
         throw new RuntimeException("Not logged in");

      DUserGroup ret = null;

      boolean failure = true;
      Exception failureError = null;

      for (int redo_cnt = -1; failure
            && redo_cnt < ProxyFactoryAbstract.getRedoRetry(); redo_cnt++) {

         if (redo_cnt != -1) {
            long d = getRandomInteger();
            EventLog
                  .logException(
                        failureError,
                        this,
                        " Please ignore this error. This transaction is redo retry "
                              + (redo_cnt + 1) + " times.(" + d + ","
                              + ProxyFactoryAbstract.getRedoRetry() + ")");
            try {
               Thread.sleep(d);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

         }

         for (int cnt = 0; failure && cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY; cnt++) {

            try {

               // The read info is adjusted before each attempt, because each attempt sends it
               // again.
               FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
               ret = port.getUserGroupByKey(key, readInfo);
               Object r = FixArrayWithNullElement
                     .fixObjectArraysAttributesForClient(ret);

               if (ret != null && r != null) {

                  // cast the client-side copy back to the result type
                  ret = ret.getClass().cast(r);
               } else
                  ret = null;

               failure = false;

            } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException cex) {
               AlleviaServerException dsException = cex.getFaultInfo();
               failureError = dsException;
               String messageID = dsException.getDError().getMessageId();
               if (messageID == null)
                  messageID = "";

               // throw the exception back so that it can be handle at higher
               // level
               if (messageID.equalsIgnoreCase("0501")
                     || messageID.equalsIgnoreCase("0502")) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 dsException,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " time(s).");
                  else {
                     EventLog
                           .logException(dsException, this,
                                 ". All retries have failed for this transaction..");
                     // An earlier pass does not throw here. Control goes to the randomized pause
                     // before the next pass.
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw dsException;
                     }
                  }
               } else
                  throw dsException;

            } catch (Exception ex) {

               failureError = ex;

               // throw the exception back so that it can be handle at higher
               // level
               String exString = ex.getMessage();
               if (exString == null)
                  exString = "";
               else
                  exString = exString.toUpperCase();

               if (exString.indexOf("DATABASE DEAD LOCK") >= 0
                     || exString.indexOf("DATABASE TIMED OUT") >= 0
                     || exString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 ex,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " times.");
                  else {
                     EventLog
                           .logException(ex, this,
                                 ". All retries have failed for this transaction..");
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw ex;
                     }
                  }
               } else
                  throw ex;
            }
         }
      }
      return ret;

   }
   /**
    * Looks up one user group by name, with the same retry rules as the key lookup.
    */
   @Override
   public DUserGroup getUserGroupByName(String name, DReadInfo readInfo)
         throws AlleviaServerException {

      if (!loggedIn)
         throw new RuntimeException("Not logged in");

      DUserGroup ret = null;

      boolean failure = true;
      Exception failureError = null;

      for (int redo_cnt = -1; failure
            && redo_cnt < ProxyFactoryAbstract.getRedoRetry(); redo_cnt++) {

         if (redo_cnt != -1) {
            long d = getRandomInteger();
            EventLog
                  .logException(
                        failureError,
                        this,
                        " Please ignore this error. This transaction is redo retry "
                              + (redo_cnt + 1) + " times.(" + d + ","
                              + ProxyFactoryAbstract.getRedoRetry() + ")");
            try {
               Thread.sleep(d);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

         }

         for (int cnt = 0; failure && cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY; cnt++) {

            try {

               // Only the read info is adjusted. The name is passed as it is.
               FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
               ret = port.getUserGroupByName(name, readInfo);
               Object r = FixArrayWithNullElement
                     .fixObjectArraysAttributesForClient(ret);

               if (ret != null && r != null) {

                  // cast the client-side copy back to the result type
                  ret = ret.getClass().cast(r);
               } else
                  ret = null;

               failure = false;

            } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException cex) {
               AlleviaServerException dsException = cex.getFaultInfo();
               failureError = dsException;
               String messageID = dsException.getDError().getMessageId();
               if (messageID == null)
                  messageID = "";

               // throw the exception back so that it can be handle at higher
               // level
               if (messageID.equalsIgnoreCase("0501")
                     || messageID.equalsIgnoreCase("0502")) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 dsException,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " time(s).");
                  else {
                     EventLog
                           .logException(dsException, this,
                                 ". All retries have failed for this transaction..");
                     // This throws only after all passes have run: getRedoRetry() + 1 passes of
                     // MAX_RETRY attempts.
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw dsException;
                     }
                  }
               } else
                  throw dsException;

            } catch (Exception ex) {

               failureError = ex;

               // throw the exception back so that it can be handle at higher
               // level
               String exString = ex.getMessage();
               if (exString == null)
                  exString = "";
               else
                  exString = exString.toUpperCase();

               if (exString.indexOf("DATABASE DEAD LOCK") >= 0
                     || exString.indexOf("DATABASE TIMED OUT") >= 0
                     || exString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 ex,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " times.");
                  else {
                     EventLog
                           .logException(ex, this,
                                 ". All retries have failed for this transaction..");
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw ex;
                     }
                  }
               } else
                  throw ex;
            }
         }
      }
      return ret;

   }
   /**
    * Returns the user groups that match the filter, with the same retry rules as
    * getUoMConversions.
    */
   @Override
   public DUserGroup[] getUserGroups(DFilter filter, DReadInfo readInfo)
         throws AlleviaServerException {

      if (!loggedIn)
         throw new RuntimeException("Not logged in");

      DUserGroup[] ret = null;

      boolean failure = true;
      Exception failureError = null;

      for (int redo_cnt = -1; failure
            && redo_cnt < ProxyFactoryAbstract.getRedoRetry(); redo_cnt++) {

         if (redo_cnt != -1) {
            long d = getRandomInteger();
            EventLog
                  .logException(
                        failureError,
                        this,
                        " Please ignore this error. This transaction is redo retry "
                              + (redo_cnt + 1) + " times.(" + d + ","
                              + ProxyFactoryAbstract.getRedoRetry() + ")");
            try {
               Thread.sleep(d);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

         }

         for (int cnt = 0; failure && cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY; cnt++) {

            try {

               // Both request objects are adjusted before every attempt.
               FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
               FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
               ret = port.getUserGroups(filter, readInfo);
               Object r = FixArrayWithNullElement
                     .fixObjectArraysAttributesForClient(ret);

               if (ret != null && r != null) {

                  // cast the client-side copy back to the result type
                  ret = ret.getClass().cast(r);
               } else
                  ret = null;

               failure = false;

            } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException cex) {
               AlleviaServerException dsException = cex.getFaultInfo();
               failureError = dsException;
               String messageID = dsException.getDError().getMessageId();
               if (messageID == null)
                  messageID = "";

               // throw the exception back so that it can be handle at higher
               // level
               if (messageID.equalsIgnoreCase("0501")
                     || messageID.equalsIgnoreCase("0502")) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 dsException,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " time(s).");
                  else {
                     EventLog
                           .logException(dsException, this,
                                 ". All retries have failed for this transaction..");
                     // Failures before the final pass are logged, then a new pass starts after a
                     // pause.
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw dsException;
                     }
                  }
               } else
                  throw dsException;

            } catch (Exception ex) {

               failureError = ex;

               // throw the exception back so that it can be handle at higher
               // level
               String exString = ex.getMessage();
               if (exString == null)
                  exString = "";
               else
                  exString = exString.toUpperCase();

               if (exString.indexOf("DATABASE DEAD LOCK") >= 0
                     || exString.indexOf("DATABASE TIMED OUT") >= 0
                     || exString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 ex,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " times.");
                  else {
                     EventLog
                           .logException(ex, this,
                                 ". All retries have failed for this transaction..");
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw ex;
                     }
                  }
               } else
                  throw ex;
            }
         }
      }
      return ret;

   }
   /**
    * Fetches a hierarchy by key and type. It takes no read info, so there is no request object to
    * adjust before the call.
    */
   @Override
   public DVersionedObject getVPHierarchy(long key, short type)
         throws AlleviaServerException {

      if (!loggedIn)
         throw new RuntimeException("Not logged in");

      DVersionedObject ret = null;

      boolean failure = true;
      Exception failureError = null;

      for (int redo_cnt = -1; failure
            && redo_cnt < ProxyFactoryAbstract.getRedoRetry(); redo_cnt++) {

         if (redo_cnt != -1) {
            long d = getRandomInteger();
            EventLog
                  .logException(
                        failureError,
                        this,
                        " Please ignore this error. This transaction is redo retry "
                              + (redo_cnt + 1) + " times.(" + d + ","
                              + ProxyFactoryAbstract.getRedoRetry() + ")");
            try {
               Thread.sleep(d);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

         }

         for (int cnt = 0; failure && cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY; cnt++) {

            try {

               // Only the reply is converted. This call sends nothing but primitives.
               ret = port.getVPHierarchy(key, type);
               Object r = FixArrayWithNullElement
                     .fixObjectArraysAttributesForClient(ret);

               if (ret != null && r != null) {

                  // cast the client-side copy back to the result type
                  ret = ret.getClass().cast(r);
               } else
                  ret = null;

               failure = false;

            } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException cex) {
               AlleviaServerException dsException = cex.getFaultInfo();
               failureError = dsException;
               String messageID = dsException.getDError().getMessageId();
               if (messageID == null)
                  messageID = "";

               // throw the exception back so that it can be handle at higher
               // level
               if (messageID.equalsIgnoreCase("0501")
                     || messageID.equalsIgnoreCase("0502")) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 dsException,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " time(s).");
                  else {
                     EventLog
                           .logException(dsException, this,
                                 ". All retries have failed for this transaction..");
                     // The fault leaves the method only after the last attempt of the final redo
                     // pass.
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw dsException;
                     }
                  }
               } else
                  throw dsException;

            } catch (Exception ex) {

               failureError = ex;

               // throw the exception back so that it can be handle at higher
               // level
               String exString = ex.getMessage();
               if (exString == null)
                  exString = "";
               else
                  exString = exString.toUpperCase();

               // A deadlock, timeout or IllegalStateException in the message makes the failure
               // retryable. Anything else is thrown at once.
               if (exString.indexOf("DATABASE DEAD LOCK") >= 0
                     || exString.indexOf("DATABASE TIMED OUT") >= 0
                     || exString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 ex,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " times.");
                  else {
                     EventLog
                           .logException(ex, this,
                                 ". All retries have failed for this transaction..");
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw ex;
                     }
                  }
               } else
                  throw ex;
            }
         }
      }
      return ret;

   }
	public DVPVersionConfiguration getVPVersionConfigurationByKey(long key,
			DReadInfo readInfo) throws AlleviaServerException {
		// This check runs before any retry loop, so a caller that is not logged in gets an
		// unchecked exception and the port is never called.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		

		boolean isRetry = true;
		DVPVersionConfiguration result = null;
		
		// Holds the most recent failure so the next outer pass can log what caused it; it is null
		// before the first failure.
		Exception e = null;

		// The outer loop starts at -1 so the first pass runs with no delay; with getRedoRetry() =
		// 2 there are 3 passes of 4 attempts, 12 port calls at most. isRetry stops both loops as
		// soon as one call succeeds.
		for (int redoRetry = -1; isRetry && redoRetry < ProxyFactoryAbstract
				.getRedoRetry(); redoRetry++) {

			// Only passes after the first wait, and they wait only after a whole inner pass has
			// used up its attempts.
			if (redoRetry != -1) {
				long time = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoRetry + 1) + " times.(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// If the sleep is interrupted, the trace is printed and the next pass starts
					// at once.
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}//end if

			for (int i = 0; isRetry && i < MAX_RETRY; i++) {
				
				try
				{
					// The request argument is passed through the server-side array fix before
					// every attempt, including retries, and then sent to the port.
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(readInfo);
					result = port.getVPVersionConfigurationByKey(key,readInfo);
					
					// The reply is always passed through the client-side fix, even when it is
					// null.
					Object fixedResult = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(result);
            
					// A null reply or a null fixed reply both yield null. Otherwise the fixed
					// object is cast to the reply's own runtime class, so a fixed object of
					// another type fails here inside the try.
					result = (result == null || fixedResult==null ? null : (DVPVersionConfiguration)result.getClass().cast(fixedResult));

					// Success clears isRetry, which ends the inner loop and then the outer loop.
					isRetry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse)
				{
					// The caller receives the server's own exception carried as fault detail, not
					// the web-service wrapper.
					AlleviaServerException serverException = dse.getFaultInfo();
					e = serverException;

					// A null message id becomes empty so the comparisons below can't throw; an
					// empty id is not retryable and is rethrown at once.
					String mId = serverException.getDError().getMessageId();
					if(mId == null)
						mId = "";
					// Only message ids 0501 and 0502, in any letter case, are retried; any other
					// server fault ends the call immediately.
					if (mId.equalsIgnoreCase("0501") 
							|| mId.equalsIgnoreCase("0502"))
					{
						// Attempts 0 to 2 log and fall through to the next inner attempt.
						if (i < (MAX_RETRY - 1)) {
							EventLog
									.logException(
											serverException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											serverException,
											this,
											". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw serverException;
							}
						}
					} else
					{
						throw serverException;
					}
				} catch (Exception ex) {
		
					e = ex;
					// The match is done on the message alone, upper-cased, so the three markers
					// below are found in any letter case. A null message becomes empty and is
					// never retried.
					String stackTrace = ex.getMessage();
		
					if (stackTrace == null) {
						stackTrace = "";
					}
		
					stackTrace = stackTrace.toUpperCase();
					// Only messages that mention a database deadlock, a database timeout or
					// IllegalStateException are retried; every other exception is rethrown on the
					// attempt where it happens.
					if ((stackTrace.indexOf("DATABASE DEAD LOCK") >= 0
							|| stackTrace.indexOf("DATABASE TIMED OUT") >= 0 
							|| stackTrace.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
					{
						// The same attempt counting applies here as for the 0501 and 0502 server
						// faults.
						if(i < (MAX_RETRY-1))
						{
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						}else
						{
							EventLog.logException(ex, this,
										". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else
					{
						throw ex;
					}
				}
				
			}//end for i

		}//end for redoretry
		
		// This is reached only after a successful call, because on the last outer pass the final
		// failed attempt always throws. The value is null when the server returned null.
		return result;
	}
	/**
	 * Looks up by name with the same login check, retry rules and reply fix as the by-key lookup.
	 */
	public DVPVersionConfiguration getVPVersionConfigurationByName(String name,
			DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean isRetry = true;
		DVPVersionConfiguration result = null;
		
		Exception e = null;

		// Same outer redo pass as in the by-key lookup: the first pass has no wait, and the
		// exception is thrown only when the inner attempts fail in the last pass.
		for (int redoRetry = -1; isRetry && redoRetry < ProxyFactoryAbstract
				.getRedoRetry(); redoRetry++) {

			if (redoRetry != -1) {
				long time = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoRetry + 1) + " times.(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}//end if

			for (int i = 0; isRetry && i < MAX_RETRY; i++) {
				
				try
				{
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(readInfo);
					result = port.getVPVersionConfigurationByName(name,readInfo);
					
					Object fixedResult = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(result);
            
					result = (result == null || fixedResult==null ? null : (DVPVersionConfiguration)result.getClass().cast(fixedResult));

					isRetry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse)
				{
					AlleviaServerException serverException = dse.getFaultInfo();
					e = serverException;

					String mId = serverException.getDError().getMessageId();
					if(mId == null)
						mId = "";
					if (mId.equalsIgnoreCase("0501") 
							|| mId.equalsIgnoreCase("0502"))
					{
						if (i < (MAX_RETRY - 1)) {
							EventLog
									.logException(
											serverException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											serverException,
											this,
											". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw serverException;
							}
						}
					} else
					{
						throw serverException;
					}
				} catch (Exception ex) {
		
					e = ex;
					String stackTrace = ex.getMessage();
		
					if (stackTrace == null) {
						stackTrace = "";
					}
		
					stackTrace = stackTrace.toUpperCase();
					if ((stackTrace.indexOf("DATABASE DEAD LOCK") >= 0
							|| stackTrace.indexOf("DATABASE TIMED OUT") >= 0 
							|| stackTrace.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
					{
						if(i < (MAX_RETRY-1))
						{
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						}else
						{
							EventLog.logException(ex, this,
										". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else
					{
						throw ex;
					}
				}
				
			}//end for i

		}//end for redoretry
		
		return result;
	}
	/**
	 * Both filter and readInfo go through the server-side array fix before every attempt.
	 */
	public DVPVersionConfiguration[] getVPVersionConfigurations(DFilter filter,
			DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean isRetry = true;
		DVPVersionConfiguration[] result = null;
		
		Exception e = null;

		for (int redoRetry = -1; isRetry && redoRetry < ProxyFactoryAbstract
				.getRedoRetry(); redoRetry++) {

			if (redoRetry != -1) {
				long time = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoRetry + 1) + " times.(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}//end if

			for (int i = 0; isRetry && i < MAX_RETRY; i++) {
				
				try
				{
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(readInfo);
					result = port.getVPVersionConfigurations(filter,readInfo);
					
					Object fixedResult = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(result);
            
					// The cast uses the runtime array class of the reply, so the fixed value must
					// be an array of that same type.
					result = (result == null || fixedResult==null ? null : (DVPVersionConfiguration[])result.getClass().cast(fixedResult));

					isRetry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse)
				{
					AlleviaServerException serverException = dse.getFaultInfo();
					e = serverException;

					String mId = serverException.getDError().getMessageId();
					if(mId == null)
						mId = "";
					if (mId.equalsIgnoreCase("0501") 
							|| mId.equalsIgnoreCase("0502"))
					{
						if (i < (MAX_RETRY - 1)) {
							EventLog
									.logException(
											serverException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											serverException,
											this,
											". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw serverException;
							}
						}
					} else
					{
						throw serverException;
					}
				} catch (Exception ex) {
		
					e = ex;
					String stackTrace = ex.getMessage();
		
					if (stackTrace == null) {
						stackTrace = "";
					}
		
					stackTrace = stackTrace.toUpperCase();
					if ((stackTrace.indexOf("DATABASE DEAD LOCK") >= 0
							|| stackTrace.indexOf("DATABASE TIMED OUT") >= 0 
							|| stackTrace.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
					{
						if(i < (MAX_RETRY-1))
						{
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						}else
						{
							EventLog.logException(ex, this,
										". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else
					{
						throw ex;
					}
				}
				
			}//end for i

		}//end for redoretry
		
		return result;
	}
	/**
	 * Same retry rules as the other lookups; a null array from the server, or a null fixed array,
	 * is returned as null.
	 */
	public DVersioningViolation[] getVersioningReport(DReadInfo readInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
	
		boolean isRetry = true;
		DVersioningViolation[] result = null;
		
		Exception e = null;

		for (int redoRetry = -1; isRetry && redoRetry < ProxyFactoryAbstract
				.getRedoRetry(); redoRetry++) {

			if (redoRetry != -1) {
				long time = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoRetry + 1) + " times.(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}//end if

			for (int i = 0; isRetry && i < MAX_RETRY; i++) {
				
				try
				{
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(readInfo);
					result = port.getVersioningReport(readInfo);
					
					Object fixedResult = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(result);
            
					result = (result == null || fixedResult==null ? null : (DVersioningViolation[])result.getClass().cast(fixedResult));

					isRetry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse)
				{
					AlleviaServerException serverException = dse.getFaultInfo();
					e = serverException;

					String mId = serverException.getDError().getMessageId();
					if(mId == null)
						mId = "";
					if (mId.equalsIgnoreCase("0501") 
							|| mId.equalsIgnoreCase("0502"))
					{
						if (i < (MAX_RETRY - 1)) {
							EventLog
									.logException(
											serverException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											serverException,
											this,
											". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw serverException;
							}
						}
					} else
					{
						throw serverException;
					}
				} catch (Exception ex) {
		
					e = ex;
					String stackTrace = ex.getMessage();
		
					if (stackTrace == null) {
						stackTrace = "";
					}
		
					stackTrace = stackTrace.toUpperCase();
					if ((stackTrace.indexOf("DATABASE DEAD LOCK") >= 0
							|| stackTrace.indexOf("DATABASE TIMED OUT") >= 0 
							|| stackTrace.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
					{
						if(i < (MAX_RETRY-1))
						{
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						}else
						{
							EventLog.logException(ex, this,
										". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else
					{
						throw ex;
					}
				}
				
			}//end for i

		}//end for redoretry
		
		return result;	
	}
	/**
	 * The result is kept in dwcc rather than result, but the retry and reply-fix rules are the
	 * same.
	 */
	public DWorkCenterClass getWorkCenterClassByKey(long componentKey,DReadInfo readInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean isRetry = true;
		DWorkCenterClass dwcc = null;
		
		Exception e = null;

		for (int redoRetry = -1; isRetry && redoRetry < ProxyFactoryAbstract
				.getRedoRetry(); redoRetry++) {

			if (redoRetry != -1) {
				long time = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoRetry + 1) + " times.(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}//end if

			for (int i = 0; isRetry && i < MAX_RETRY; i++) {
				
				try
				{
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(readInfo);
					dwcc = port.getWorkCenterClassByKey(componentKey,readInfo);
					
					Object fixedResult = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(dwcc);
            
					// A null reply gives null without calling cast; otherwise the fixed object
					// must have the reply's runtime class.
					dwcc = (dwcc == null || fixedResult==null ? null : (DWorkCenterClass)dwcc.getClass().cast(fixedResult));

					isRetry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse)
				{
					AlleviaServerException serverException = dse.getFaultInfo();
					e = serverException;

					String mId = serverException.getDError().getMessageId();
					if(mId == null)
						mId = "";
					if (mId.equalsIgnoreCase("0501") 
							|| mId.equalsIgnoreCase("0502"))
					{
						if (i < (MAX_RETRY - 1)) {
							EventLog
									.logException(
											serverException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											serverException,
											this,
											". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw serverException;
							}
						}
					} else
					{
						throw serverException;
					}
				} catch (Exception ex) {
		
					e = ex;
					String stackTrace = ex.getMessage();
		
					if (stackTrace == null) {
						stackTrace = "";
					}
		
					stackTrace = stackTrace.toUpperCase();
					if ((stackTrace.indexOf("DATABASE DEAD LOCK") >= 0
							|| stackTrace.indexOf("DATABASE TIMED OUT") >= 0 
							|| stackTrace.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
					{
						if(i < (MAX_RETRY-1))
						{
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						}else
						{
							EventLog.logException(ex, this,
										". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else
					{
						throw ex;
					}
				}
				
			}//end for i

		}//end for redoretry
		
		return dwcc;		
	}
	/**
	 * Looks up by name, following the same rules as getWorkCenterClassByKey.
	 */
	public DWorkCenterClass getWorkCenterClassByName(String name,DReadInfo readInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		
		boolean isRetry = true;
		DWorkCenterClass dwcc = null;
		
		Exception e = null;

		for (int redoRetry = -1; isRetry && redoRetry < ProxyFactoryAbstract
				.getRedoRetry(); redoRetry++) {

			if (redoRetry != -1) {
				long time = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoRetry + 1) + " times.(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}//end if

			for (int i = 0; isRetry && i < MAX_RETRY; i++) {
				
				try
				{
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(readInfo);
					dwcc = port.getWorkCenterClassByName(name, readInfo);
					
					Object fixedResult = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(dwcc);
            
					dwcc = (dwcc == null || fixedResult==null ? null : (DWorkCenterClass)dwcc.getClass().cast(fixedResult));

					isRetry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse)
				{
					AlleviaServerException serverException = dse.getFaultInfo();
					e = serverException;

					String mId = serverException.getDError().getMessageId();
					if(mId == null)
						mId = "";
					if (mId.equalsIgnoreCase("0501") 
							|| mId.equalsIgnoreCase("0502"))
					{
						if (i < (MAX_RETRY - 1)) {
							EventLog
									.logException(
											serverException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											serverException,
											this,
											". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw serverException;
							}
						}
					} else
					{
						throw serverException;
					}
				} catch (Exception ex) {
		
					e = ex;
					String stackTrace = ex.getMessage();
		
					if (stackTrace == null) {
						stackTrace = "";
					}
		
					stackTrace = stackTrace.toUpperCase();
					if ((stackTrace.indexOf("DATABASE DEAD LOCK") >= 0
							|| stackTrace.indexOf("DATABASE TIMED OUT") >= 0 
							|| stackTrace.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
					{
						if(i < (MAX_RETRY-1))
						{
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						}else
						{
							EventLog.logException(ex, this,
										". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else
					{
						throw ex;
					}
				}
				
			}//end for i

		}//end for redoretry
		
		// This is reached only after a successful port call; every way of running out of retries
		// throws first.
		return dwcc;		
	}
	@Override
public DWorkCenterClass[] getWorkCenterClasses(DFilter filter, DReadInfo info) throws AlleviaServerException {
		// The login check comes before any work, so no call reaches the port until this proxy is
		// marked logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		DWorkCenterClass[] returnValue = null;		
		// This holds the most recent failure. The next redo round logs it before sleeping, so the
		// log shows what caused the redo.
		Exception lastRuntimeException = null;
		// retry starts at -1 so the first round runs without the sleep and log below. If
		// getRedoRetry() is 0, only that one round runs. redoRetry turns false on the first
		// success, which ends both loops.
		for (int retry = -1; redoRetry && retry < ProxyFactoryAbstract.getRedoRetry(); retry++){
			if (retry != -1){
				// The pause before each redo round is a random value between the configured
				// minimum and maximum. It is passed to Thread.sleep, so it is in milliseconds.
				long dummyLong = getRandomInteger();
					EventLog.logException(lastRuntimeException, this, " Please ignore this error. This transaction is redo retry " +
										  (retry + 1) + " times.(" + dummyLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try{
					  	Thread.sleep(dummyLong);
					}
					catch (InterruptedException e){
						e.printStackTrace();
					}
				}
			
			for (int i = 0; redoRetry && (i < MAX_RETRY); i++) { //counter for number of retries
				try {
					// The arguments are fixed again on every attempt, not once before the loop, so
					// each call to the port gets arguments that have just been passed through the
					// fixer.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					returnValue = port.getWorkCenterClasses(filter, info);
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					// If either the raw result or the fixed result is null, the method returns
					// null. Otherwise the fixed object is cast back to the array type that the
					// port returned.
					returnValue = returnValue != null && fixedResult != null ? returnValue.getClass().cast(fixedResult) : null;
					redoRetry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastRuntimeException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null){
                    msgId = "";
          }
					// Only message ids 0501 and 0502 are retried, compared without regard to case.
					// Any other id is thrown at once. A null id is replaced with "" above, so it
					// is not retried.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + 
										  (i + 1) + " time(s)." );
						}
						else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// The error is rethrown only on the last attempt of the last redo
							// round. On the last attempt of an earlier round, the inner loop
							// simply ends and the outer loop sleeps and starts a new round. With
							// getRedoRetry() = 0, retry is -1 here, which equals 0 - 1, so the
							// single round still ends by throwing.
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw dse;
						}
					} else{
						throw dse;
					}							
					
				} 
				catch (Exception se){
					lastRuntimeException = se;
					String errMsg = se.getMessage();
					if (errMsg == null)
						errMsg = "";
					else
						errMsg = errMsg.toUpperCase();
					
					// Other exceptions are retried only when their upper-cased message contains
					// one of these phrases. A null message becomes "", which matches none of them,
					// so the exception is thrown at once. The phrases are written in upper case
					// because the message is upper-cased before the search.
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
						errMsg.indexOf("DATABASE TIMED OUT") >= 0
						|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1){
							EventLog.logException(se, this, 
										  ". Please ignore this error. This transaction is being re-executed " +
										  (i + 1) + " times.");
                        	        				}
						else {
							EventLog.logException(se, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw se;
						}
					} else{
						throw se;
					}
				}
			}
		}
		// This is reached either after a success or after the last attempt of an earlier round
		// fell through to the loop end. Failures on the final attempt always throw, so a failure
		// is never returned as a null result.
		return returnValue;
    }
	@Override
public DWorkSchedule getWorkScheduleByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		DWorkSchedule returnValue = null;		
		Exception lastRuntimeException = null;
		for (int retry = -1; redoRetry && retry < ProxyFactoryAbstract.getRedoRetry(); retry++){
			if (retry != -1){
				long dummyLong = getRandomInteger();
					EventLog.logException(lastRuntimeException, this, " Please ignore this error. This transaction is redo retry " +
										  (retry + 1) + " times.(" + dummyLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try{
					  	Thread.sleep(dummyLong);
					}
					catch (InterruptedException e){
						e.printStackTrace();
					}
				}
			
			for (int i = 0; redoRetry && (i < MAX_RETRY); i++) { //counter for number of retries
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					returnValue = port.getWorkScheduleByKey(key, info);
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					// A null result from the port, or from the client fix, yields null instead of
					// a failed cast.
					returnValue = returnValue != null && fixedResult != null ? returnValue.getClass().cast(fixedResult) : null;
					redoRetry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastRuntimeException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null){
                    msgId = "";
          }
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + 
										  (i + 1) + " time(s)." );
						}
						else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw dse;
						}
					} else{
						throw dse;
					}							
					
				} 
				catch (Exception se){
					lastRuntimeException = se;
					String errMsg = se.getMessage();
					if (errMsg == null)
						errMsg = "";
					else
						errMsg = errMsg.toUpperCase();
					
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
						errMsg.indexOf("DATABASE TIMED OUT") >= 0
						|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1){
							EventLog.logException(se, this, 
										  ". Please ignore this error. This transaction is being re-executed " +
										  (i + 1) + " times.");
                        	        				}
						else {
							EventLog.logException(se, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw se;
						}
					} else{
						throw se;
					}
				}
			}
		}
		return returnValue;
    }
	@Override
public DWorkSchedule getWorkScheduleByName(String name, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		DWorkSchedule returnValue = null;		
		Exception lastRuntimeException = null;
		for (int retry = -1; redoRetry && retry < ProxyFactoryAbstract.getRedoRetry(); retry++){
			if (retry != -1){
				long dummyLong = getRandomInteger();
					EventLog.logException(lastRuntimeException, this, " Please ignore this error. This transaction is redo retry " +
										  (retry + 1) + " times.(" + dummyLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try{
					  	Thread.sleep(dummyLong);
					}
					catch (InterruptedException e){
						e.printStackTrace();
					}
				}
			
			for (int i = 0; redoRetry && (i < MAX_RETRY); i++) { //counter for number of retries
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					returnValue = port.getWorkScheduleByName(name, info);
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					returnValue = returnValue != null && fixedResult != null ? returnValue.getClass().cast(fixedResult) : null;
					redoRetry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastRuntimeException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null){
                    msgId = "";
          }
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + 
										  (i + 1) + " time(s)." );
						}
						else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw dse;
						}
					} else{
						throw dse;
					}							
					
				} 
				catch (Exception se){
					lastRuntimeException = se;
					String errMsg = se.getMessage();
					if (errMsg == null)
						errMsg = "";
					else
						errMsg = errMsg.toUpperCase();
					
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
						errMsg.indexOf("DATABASE TIMED OUT") >= 0
						|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1){
							EventLog.logException(se, this, 
										  ". Please ignore this error. This transaction is being re-executed " +
										  (i + 1) + " times.");
                        	        				}
						else {
							EventLog.logException(se, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw se;
						}
					} else{
						throw se;
					}
				}
			}
		}
		return returnValue;
    }
	@Override
public DWorkSchedule[] getWorkSchedules(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		DWorkSchedule[] returnValue = null;		
		Exception lastRuntimeException = null;
		for (int retry = -1; redoRetry && retry < ProxyFactoryAbstract.getRedoRetry(); retry++){
			if (retry != -1){
				long dummyLong = getRandomInteger();
					EventLog.logException(lastRuntimeException, this, " Please ignore this error. This transaction is redo retry " +
										  (retry + 1) + " times.(" + dummyLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try{
					  	Thread.sleep(dummyLong);
					}
					catch (InterruptedException e){
						e.printStackTrace();
					}
				}
			
			for (int i = 0; redoRetry && (i < MAX_RETRY); i++) { //counter for number of retries
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					returnValue = port.getWorkSchedules(filter, info);
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					returnValue = returnValue != null && fixedResult != null ? returnValue.getClass().cast(fixedResult) : null;
					redoRetry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastRuntimeException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null){
                    msgId = "";
          }
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + 
										  (i + 1) + " time(s)." );
						}
						else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw dse;
						}
					} else{
						throw dse;
					}							
					
				} 
				catch (Exception se){
					lastRuntimeException = se;
					String errMsg = se.getMessage();
					if (errMsg == null)
						errMsg = "";
					else
						errMsg = errMsg.toUpperCase();
					
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
						errMsg.indexOf("DATABASE TIMED OUT") >= 0
						|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1){
							EventLog.logException(se, this, 
										  ". Please ignore this error. This transaction is being re-executed " +
										  (i + 1) + " times.");
                        	        				}
						else {
							EventLog.logException(se, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw se;
						}
					} else{
						throw se;
					}
				}
			}
		}
		return returnValue;
    }
	@Override
public boolean hasSTAInstanceData(String name, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		boolean returnValue = false;		
		Exception lastRuntimeException = null;
		for (int retry = -1; redoRetry && retry < ProxyFactoryAbstract.getRedoRetry(); retry++){
			if (retry != -1){
				long dummyLong = getRandomInteger();
					EventLog.logException(lastRuntimeException, this, " Please ignore this error. This transaction is redo retry " +
										  (retry + 1) + " times.(" + dummyLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try{
					  	Thread.sleep(dummyLong);
					}
					catch (InterruptedException e){
						e.printStackTrace();
					}
				}
			
			for (int i = 0; redoRetry && (i < MAX_RETRY); i++) { //counter for number of retries
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					returnValue = port.hasSTAInstanceData(name, info);
					redoRetry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastRuntimeException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null){
                    msgId = "";
          }
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + 
										  (i + 1) + " time(s)." );
						}
						else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw dse;
						}
					} else{
						throw dse;
					}							
					
				} 
				catch (Exception se){
					lastRuntimeException = se;
					String errMsg = se.getMessage();
					if (errMsg == null)
						errMsg = "";
					else
						errMsg = errMsg.toUpperCase();
					
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
						errMsg.indexOf("DATABASE TIMED OUT") >= 0
						|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1){
							EventLog.logException(se, this, 
										  ". Please ignore this error. This transaction is being re-executed " +
										  (i + 1) + " times.");
                        	        				}
						else {
							EventLog.logException(se, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw se;
						}
					} else{
						throw se;
					}
				}
			}
		}
		return returnValue;
    }
	@Override
public boolean isDownstreamFrom(long objectKey, short objectType, long otherKey, short otherType, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		boolean returnValue = false;		
		Exception lastRuntimeException = null;
		for (int retry = -1; redoRetry && retry < ProxyFactoryAbstract.getRedoRetry(); retry++){
			if (retry != -1){
				long dummyLong = getRandomInteger();
					EventLog.logException(lastRuntimeException, this, " Please ignore this error. This transaction is redo retry " +
										  (retry + 1) + " times.(" + dummyLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try{
					  	Thread.sleep(dummyLong);
					}
					catch (InterruptedException e){
						e.printStackTrace();
					}
				}
			
			for (int i = 0; redoRetry && (i < MAX_RETRY); i++) { //counter for number of retries
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					returnValue = port.isDownstreamFrom(objectKey, objectType, otherKey, otherType, info);
					redoRetry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastRuntimeException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null){
                    msgId = "";
          }
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + 
										  (i + 1) + " time(s)." );
						}
						else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw dse;
						}
					} else{
						throw dse;
					}							
					
				} 
				catch (Exception se){
					lastRuntimeException = se;
					String errMsg = se.getMessage();
					if (errMsg == null)
						errMsg = "";
					else
						errMsg = errMsg.toUpperCase();
					
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
						errMsg.indexOf("DATABASE TIMED OUT") >= 0
						|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1){
							EventLog.logException(se, this, 
										  ". Please ignore this error. This transaction is being re-executed " +
										  (i + 1) + " times.");
                        	        				}
						else {
							EventLog.logException(se, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw se;
						}
					} else{
						throw se;
					}
				}
			}
		}
		return returnValue;
    }
	@Override
public boolean isUpstreamFrom(long objectKey, short objectType, long otherKey, short otherType, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		boolean returnValue = false;		
		Exception lastRuntimeException = null;
		for (int retry = -1; redoRetry && retry < ProxyFactoryAbstract.getRedoRetry(); retry++){
			if (retry != -1){
				long dummyLong = getRandomInteger();
					EventLog.logException(lastRuntimeException, this, " Please ignore this error. This transaction is redo retry " +
										  (retry + 1) + " times.(" + dummyLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try{
					  	Thread.sleep(dummyLong);
					}
					catch (InterruptedException e){
						e.printStackTrace();
					}
				}
			
			for (int i = 0; redoRetry && (i < MAX_RETRY); i++) { //counter for number of retries
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					returnValue = port.isUpstreamFrom(objectKey, objectType, otherKey, otherType, info);
					redoRetry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastRuntimeException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null){
                    msgId = "";
          }
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + 
										  (i + 1) + " time(s)." );
						}
						else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw dse;
						}
					} else{
						throw dse;
					}							
					
				} 
				catch (Exception se){
					lastRuntimeException = se;
					String errMsg = se.getMessage();
					if (errMsg == null)
						errMsg = "";
					else
						errMsg = errMsg.toUpperCase();
					
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || 
						errMsg.indexOf("DATABASE TIMED OUT") >= 0
						|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1){
							EventLog.logException(se, this, 
										  ". Please ignore this error. This transaction is being re-executed " +
										  (i + 1) + " times.");
                        	        				}
						else {
							EventLog.logException(se, this, ". All retries have failed for this transaction..");
							if (retry == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw se;
						}
					} else{
						throw se;
					}
				}
			}
		}
		return returnValue;
    }
	/**
	 * This returns a uniformly spread value in the inclusive range [min, max] of the configured
	 * retry pause. For example, with min = 100 and max = 500, range = 401. Because nextDouble() is
	 * below 1, the largest result is 100 + 400 = 500. If min equals max, the result is always min.
	 */
	private static  long  getRandomInteger(){
		long start = ProxyFactoryAbstract.getMinElapseRetryTime(), 
			 end = ProxyFactoryAbstract.getMaxElapseRetryTime(); 

		Random rand = new Random(); 

		// A minimum above the maximum is rejected with an exception. That exception comes from the
		// redo pause, so it stops the retrying call.
		if(start > end) { 
			throw new IllegalArgumentException("Start cannot exceed End.");
		} 

		long range = end - start + 1; 

		// The cast truncates toward zero, which keeps the result at or below end.
		long result = start + (long)(rand.nextDouble() * range); 
		return result; 
	}
}
