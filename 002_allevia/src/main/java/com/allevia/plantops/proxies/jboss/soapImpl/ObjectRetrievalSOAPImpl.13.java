package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Each method follows the same pattern. It fixes the request arrays, calls the SOAP port and fixes
 * the reply arrays. Retriable failures are retried in an inner loop of attempts nested inside an
 * outer loop of paused passes.
 */
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl {

  /**
   * The number of attempts within one pass. Every method here also multiplies it by the redo
   * passes from ProxyFactoryAbstract.getRedoRetry().
   */
  private static int MAX_RETRY = 4;

  /**
   * Every service method checks this flag first and throws a RuntimeException while it is false,
   * before the port is touched.
   */
  private boolean loggedIn = false;
  private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;

  /**
   * Looks up one hierarchy by key. Returns null when the server or the reply fix yields nothing.
   * Throws the service exception when the error is not retriable or every attempt is used up.
   */
  public DHierarchy getHierarchyByKey(long hierarchyKey, DReadInfo pReadInfo) throws AlleviaServerException {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    DHierarchy ret = null;
    boolean redoTransaction = true;
    int redoRetryCount = -1;
    Exception redoException = null;
    // The first pass runs with redoRetryCount at -1, so the loop makes getRedoRetry() + 1 passes
    // in all. With getRedoRetry() = 2 the passes run at -1, 0 and 1, each with up to MAX_RETRY
    // attempts: 3 x 4 = 12 calls at most. If getRedoRetry() is negative the loop never runs and
    // null is returned without calling the port.
    while (redoTransaction && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
      // No pause before the first pass. Every later pass logs the last failure and sleeps first,
      // so a retriable error is not replayed at once.
      if (redoRetryCount != -1) {
        long sleepTime = getRandomInteger();
        // redoException here is the failure that ended the previous pass. It is always set by
        // then, because a pass only ends without success after a caught exception.
        EventLog.logException(redoException, this,
                " Please ignore this error. This transaction is redo retry " + (redoRetryCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          // An interrupt only prints the trace. The pass still goes ahead after the sleep is cut
          // short.
          Thread.sleep(sleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }
      // The attempt count starts again on every pass, so each pass gets a full MAX_RETRY attempts.
      int transactionRetryCount = 0;
      while (redoTransaction && transactionRetryCount < MAX_RETRY) {
        try {
          // The read info is passed through the server-side array fix again on every attempt, not
          // once before the loop.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(pReadInfo);
          ret = port.getHierarchyByKey(hierarchyKey, pReadInfo);
          Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          // A null reply, or a null from the client-side fix, gives null. That counts as success:
          // it is returned at once and not retried. Otherwise the fixed object is cast to the
          // reply's own runtime class.
          ret = ret != null && temp != null ? (DHierarchy)ret.getClass().cast(temp) : null ;
          redoTransaction = false;

        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException failure) {
          // The SOAP fault wraps the service exception. The wrapped one is what gets retried,
          // logged and thrown.
          AlleviaServerException theEx = failure.getFaultInfo();
          redoException = theEx;
          // test if need a retry
          String errorID = theEx.getDError().getMessageId();
          // A missing message id becomes empty text, so the compare below cannot fail on null and
          // the error counts as not retriable.
          if (errorID == null) {
            errorID = "";
          }

          // is this error a retriable error?
          if (!errorID.equalsIgnoreCase("0501") && !errorID.equalsIgnoreCase("0502")) {
            throw theEx;
          }

          // retriable
          // test if retry count has exceeded
          if (transactionRetryCount < MAX_RETRY - 1) {
            EventLog.logException(theEx, this,
                    ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " time(s).");
          } else {
            EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
            // The error is thrown only on the last attempt of the last pass. On any earlier pass
            // the inner loop just ends and the outer loop pauses and starts a new pass.
            if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
              throw theEx;
          }
        } catch (Exception theEx) {
          redoException = theEx;
          // test the exception message
          String msg = theEx.getMessage();

          // A null message becomes empty text and so is never retried. Other messages are
          // upper-cased so the match ignores letter case.
          if (msg == null) {
            msg = "";
          } else {
            msg = msg.toUpperCase();
          }
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
                  || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (transactionRetryCount < MAX_RETRY - 1) {
              EventLog.logException(theEx, this,
                      ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " times.");
            } else {
              EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
              // The same last-pass rule as for server faults applies: give up only when both
              // counters are at their last value.
              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
                throw theEx;
            }
          } else {
            throw theEx;
          }
        }
        // Reached after a retriable failure that did not throw. After a success the loop test sees
        // redoTransaction false and stops.
        transactionRetryCount++;
      }
      redoRetryCount++;
    }
    return ret;
  }

  /**
   * The same retry pattern as getHierarchyByKey, keyed by name.
   */
  public DHierarchy getHierarchyByName(String hierarchyName, DReadInfo pReadInfo) throws AlleviaServerException {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    DHierarchy ret = null;
    boolean redoTransaction = true;
    int redoRetryCount = -1;
    Exception redoException = null;
    while (redoTransaction && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetryCount != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(redoException, this,
                " Please ignore this error. This transaction is redo retry " + (redoRetryCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }
      int transactionRetryCount = 0;
      while (redoTransaction && transactionRetryCount < MAX_RETRY) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(pReadInfo);
          ret = port.getHierarchyByName(hierarchyName, pReadInfo);
          Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          // A null reply or null fixed copy is returned as null with no retry.
          ret = ret != null && temp != null ? (DHierarchy)ret.getClass().cast(temp) : null ;
          redoTransaction = false;

        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException failure) {
          AlleviaServerException theEx = failure.getFaultInfo();
          redoException = theEx;
          // test if need a retry
          String errorID = theEx.getDError().getMessageId();
          if (errorID == null) {
            errorID = "";
          }

          // is this error a retriable error?
          if (!errorID.equalsIgnoreCase("0501") && !errorID.equalsIgnoreCase("0502")) {
            throw theEx;
          }

          // retriable
          // test if retry count has exceeded
          if (transactionRetryCount < MAX_RETRY - 1) {
            EventLog.logException(theEx, this,
                    ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " time(s).");
          } else {
            EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
            if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
              throw theEx;
          }
        } catch (Exception theEx) {
          redoException = theEx;
          // test the exception message
          String msg = theEx.getMessage();

          if (msg == null) {
            msg = "";
          } else {
            msg = msg.toUpperCase();
          }
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
                  || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (transactionRetryCount < MAX_RETRY - 1) {
              EventLog.logException(theEx, this,
                      ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " times.");
            } else {
              EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
                throw theEx;
            }
          } else {
            throw theEx;
          }
        }
        transactionRetryCount++;
      }
      redoRetryCount++;
    }
    return ret;
  }

  /**
   * Returns the libraries matching the filter, with the same retry pattern. Both the filter and
   * the read info go through the server-side array fix before each attempt.
   */
  public DLibrary[] getLibraries(DFilter pFilter, DReadInfo pReadInfo) throws AlleviaServerException {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    DLibrary[] ret = null;
    boolean redoTransaction = true;
    int redoRetryCount = -1;
    Exception redoException = null;
    while (redoTransaction && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetryCount != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(redoException, this,
                " Please ignore this error. This transaction is redo retry " + (redoRetryCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }
      int transactionRetryCount = 0;
      while (redoTransaction && transactionRetryCount < MAX_RETRY) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(pFilter);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(pReadInfo);
          ret = port.getLibraries(pFilter, pReadInfo);
          Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          // The cast uses the reply's runtime array class, so the fixed copy must be an array of
          // the same type.
          ret = ret != null && temp != null ? (DLibrary[])ret.getClass().cast(temp) : null ;
          redoTransaction = false;

        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException failure) {
          AlleviaServerException theEx = failure.getFaultInfo();
          redoException = theEx;
          // test if need a retry
          String errorID = theEx.getDError().getMessageId();
          if (errorID == null) {
            errorID = "";
          }

          // is this error a retriable error?
          if (!errorID.equalsIgnoreCase("0501") && !errorID.equalsIgnoreCase("0502")) {
            throw theEx;
          }

          // retriable
          // test if retry count has exceeded
          if (transactionRetryCount < MAX_RETRY - 1) {
            EventLog.logException(theEx, this,
                    ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " time(s).");
          } else {
            EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
            // Throw only on the last attempt of the last pass. Earlier passes fall through to a
            // pause and a new pass.
            if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
              throw theEx;
          }
        } catch (Exception theEx) {
          redoException = theEx;
          // test the exception message
          String msg = theEx.getMessage();

          if (msg == null) {
            msg = "";
          } else {
            msg = msg.toUpperCase();
          }
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
                  || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (transactionRetryCount < MAX_RETRY - 1) {
              EventLog.logException(theEx, this,
                      ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " times.");
            } else {
              EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
                throw theEx;
            }
          } else {
            throw theEx;
          }
        }
        transactionRetryCount++;
      }
      redoRetryCount++;
    }
    return ret;
  }

  /**
   * Looks up one library by key, with the same retry pattern.
   */
  public DLibrary getLibraryByKey(long pLibraryKey, DReadInfo pReadInfo) throws AlleviaServerException {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    DLibrary ret = null;
    boolean redoTransaction = true;
    int redoRetryCount = -1;
    Exception redoException = null;
    while (redoTransaction && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetryCount != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(redoException, this,
                " Please ignore this error. This transaction is redo retry " + (redoRetryCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }
      int transactionRetryCount = 0;
      while (redoTransaction && transactionRetryCount < MAX_RETRY) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(pReadInfo);
          ret = port.getLibraryByKey(pLibraryKey, pReadInfo);
          Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          // A null reply or null fixed copy ends the loop and returns null.
          ret = ret != null && temp != null ? (DLibrary)ret.getClass().cast(temp) : null ;
          redoTransaction = false;

        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException failure) {
          AlleviaServerException theEx = failure.getFaultInfo();
          redoException = theEx;
          // test if need a retry
          String errorID = theEx.getDError().getMessageId();
          if (errorID == null) {
            errorID = "";
          }

          // is this error a retriable error?
          if (!errorID.equalsIgnoreCase("0501") && !errorID.equalsIgnoreCase("0502")) {
            throw theEx;
          }

          // retriable
          // test if retry count has exceeded
          if (transactionRetryCount < MAX_RETRY - 1) {
            EventLog.logException(theEx, this,
                    ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " time(s).");
          } else {
            EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
            if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
              throw theEx;
          }
        } catch (Exception theEx) {
          redoException = theEx;
          // test the exception message
          String msg = theEx.getMessage();

          if (msg == null) {
            msg = "";
          } else {
            msg = msg.toUpperCase();
          }
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
                  || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (transactionRetryCount < MAX_RETRY - 1) {
              EventLog.logException(theEx, this,
                      ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " times.");
            } else {
              EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
                throw theEx;
            }
          } else {
            throw theEx;
          }
        }
        transactionRetryCount++;
      }
      redoRetryCount++;
    }
    return ret;
  }

  /**
   * Looks up one library by name and library type key, with the same retry pattern.
   */
  public DLibrary getLibraryByName(String pLibraryName, int pLibraryTypeKey, DReadInfo pReadInfo) throws AlleviaServerException {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    DLibrary ret = null;
    boolean redoTransaction = true;
    int redoRetryCount = -1;
    Exception redoException = null;
    while (redoTransaction && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetryCount != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(redoException, this,
                " Please ignore this error. This transaction is redo retry " + (redoRetryCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }
      int transactionRetryCount = 0;
      while (redoTransaction && transactionRetryCount < MAX_RETRY) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(pReadInfo);
          ret = port.getLibraryByName(pLibraryName, pLibraryTypeKey, pReadInfo);
          Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          ret = ret != null && temp != null ? (DLibrary)ret.getClass().cast(temp) : null ;
          redoTransaction = false;

        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException failure) {
          AlleviaServerException theEx = failure.getFaultInfo();
          redoException = theEx;
          // test if need a retry
          String errorID = theEx.getDError().getMessageId();
          if (errorID == null) {
            errorID = "";
          }

          // is this error a retriable error?
          if (!errorID.equalsIgnoreCase("0501") && !errorID.equalsIgnoreCase("0502")) {
            throw theEx;
          }

          // retriable
          // test if retry count has exceeded
          if (transactionRetryCount < MAX_RETRY - 1) {
            EventLog.logException(theEx, this,
                    ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " time(s).");
          } else {
            EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
            // Throw only when both the attempt and pass counters are at their final value.
            if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
              throw theEx;
          }
        } catch (Exception theEx) {
          redoException = theEx;
          // test the exception message
          String msg = theEx.getMessage();

          if (msg == null) {
            msg = "";
          } else {
            msg = msg.toUpperCase();
          }
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
                  || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (transactionRetryCount < MAX_RETRY - 1) {
              EventLog.logException(theEx, this,
                      ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " times.");
            } else {
              EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
                throw theEx;
            }
          } else {
            throw theEx;
          }
        }
        transactionRetryCount++;
      }
      redoRetryCount++;
    }
    return ret;
  }

  /**
   * Looks up one list by key, with the same retry pattern.
   */
  public DList getListByKey(long pListKey, DReadInfo pReadInfo) throws AlleviaServerException {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    DList ret = null;
    boolean redoTransaction = true;
    int redoRetryCount = -1;
    Exception redoException = null;
    while (redoTransaction && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetryCount != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(redoException, this,
                " Please ignore this error. This transaction is redo retry " + (redoRetryCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }
      int transactionRetryCount = 0;
      while (redoTransaction && transactionRetryCount < MAX_RETRY) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(pReadInfo);
          ret = port.getListByKey(pListKey, pReadInfo);
          Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          // A null reply or null fixed copy is returned as null with no retry.
          ret = ret != null && temp != null ? (DList)ret.getClass().cast(temp) : null ;
          redoTransaction = false;

        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException failure) {
          AlleviaServerException theEx = failure.getFaultInfo();
          redoException = theEx;
          // test if need a retry
          String errorID = theEx.getDError().getMessageId();
          if (errorID == null) {
            errorID = "";
          }

          // is this error a retriable error?
          if (!errorID.equalsIgnoreCase("0501") && !errorID.equalsIgnoreCase("0502")) {
            throw theEx;
          }

          // retriable
          // test if retry count has exceeded
          if (transactionRetryCount < MAX_RETRY - 1) {
            EventLog.logException(theEx, this,
                    ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " time(s).");
          } else {
            EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
            if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
              throw theEx;
          }
        } catch (Exception theEx) {
          redoException = theEx;
          // test the exception message
          String msg = theEx.getMessage();

          if (msg == null) {
            msg = "";
          } else {
            msg = msg.toUpperCase();
          }
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
                  || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (transactionRetryCount < MAX_RETRY - 1) {
              EventLog.logException(theEx, this,
                      ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " times.");
            } else {
              EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
                throw theEx;
            }
          } else {
            throw theEx;
          }
        }
        transactionRetryCount++;
      }
      redoRetryCount++;
    }
    return ret;
  }

  /**
   * Looks up one list by name, with the same retry pattern.
   */
  public DList getListByName(String pListName, DReadInfo pReadInfo) throws AlleviaServerException {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    DList ret = null;
    boolean redoTransaction = true;
    int redoRetryCount = -1;
    Exception redoException = null;
    while (redoTransaction && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetryCount != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(redoException, this,
                " Please ignore this error. This transaction is redo retry " + (redoRetryCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }
      int transactionRetryCount = 0;
      while (redoTransaction && transactionRetryCount < MAX_RETRY) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(pReadInfo);
          ret = port.getListByName(pListName, pReadInfo);
          Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          ret = ret != null && temp != null ? (DList)ret.getClass().cast(temp) : null ;
          redoTransaction = false;

        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException failure) {
          AlleviaServerException theEx = failure.getFaultInfo();
          redoException = theEx;
          // test if need a retry
          String errorID = theEx.getDError().getMessageId();
          if (errorID == null) {
            errorID = "";
          }

          // is this error a retriable error?
          if (!errorID.equalsIgnoreCase("0501") && !errorID.equalsIgnoreCase("0502")) {
            throw theEx;
          }

          // retriable
          // test if retry count has exceeded
          if (transactionRetryCount < MAX_RETRY - 1) {
            EventLog.logException(theEx, this,
                    ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " time(s).");
          } else {
            EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
            if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
              throw theEx;
          }
        } catch (Exception theEx) {
          redoException = theEx;
          // test the exception message
          String msg = theEx.getMessage();

          if (msg == null) {
            msg = "";
          } else {
            msg = msg.toUpperCase();
          }
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
                  || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (transactionRetryCount < MAX_RETRY - 1) {
              EventLog.logException(theEx, this,
                      ". Please ignore this error. This transaction is being re-executed " + (transactionRetryCount + 1) + " times.");
            } else {
              EventLog.logException(theEx, this, ". All retries have failed for this transaction..");
              // Thrown only on the last attempt of the last pass. Otherwise the outer loop pauses
              // and tries again.
              if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
                throw theEx;
            }
          } else {
            throw theEx;
          }
        }
        transactionRetryCount++;
      }
      redoRetryCount++;
    }
    // Null either when the server gave no list or when getRedoRetry() left no pass to run.
    return ret;
  }

}
