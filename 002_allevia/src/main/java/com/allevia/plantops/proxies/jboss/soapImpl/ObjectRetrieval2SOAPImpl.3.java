package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
  SOAP proxy for the ObjectRetrieval2 service. Each call is forwarded to the
  service port and retried when the server reports a transient database error.

  @see com.allevia.plantops.common.dataobjects.DReadInfo
  @see com.allevia.plantops.common.dataobjects.DFilter
  @see com.allevia.plantops.common.exceptions.AlleviaServerException
*/
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl {
	
    /**
     * Static and not final, so it is shared by every instance. With 4 attempts and getRedoRetry()
     * of 2, one call can reach the port up to 3 * 4 = 12 times.
     */
    private static int             MAX_RETRY    = 4;
    private boolean                loggedIn     = false;
    private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;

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

}
