package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DGraphInfo;
import com.allevia.plantops.common.dataobjects.DInventoryBatch;
import com.allevia.plantops.common.dataobjects.DInventoryBatchRelation;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP client proxy for the ObjectRetrieval2 service. Every method wraps one port call in the same
 * two-level retry scheme, so a change to the retry rules has to be made in all six methods.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl {
  /**
   * Number of back-to-back attempts within one outer pass. There is no pause between these
   * attempts; the only sleep happens between outer passes.
   */
  private static int MAX_RETRY = 4;

  /**
   * Every public method checks this flag before touching the port and throws an unchecked
   * RuntimeException while it is false.
   */
  private boolean loggedIn = false;
  private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port = null;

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

}
