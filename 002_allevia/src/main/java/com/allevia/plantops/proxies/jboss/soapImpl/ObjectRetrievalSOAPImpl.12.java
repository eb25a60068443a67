package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/*
 * SOAP client of the object retrieval service. Each lookup is re-executed on the
 * server errors 0501/0502 and on database dead lock, time out or illegal state errors.
 */
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl {

  /**
   * Generated SOAP port that every lookup goes through. Each call is wrapped in the same two-level
   * retry loop.
   */
  private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port = null;

  /**
   * Every public method checks this first. While it is false, the method throws an unchecked
   * RuntimeException and the port is never contacted.
   */
  private boolean loggedIn = false;

  /**
   * Attempts per round. Each redo round makes up to this many port calls, and the round ends early
   * on the first success.
   */
  private static int MAX_RETRY = 4;

  @Override
  public DGeneric getGenericByKey(long key, DReadInfo readInfo)
      throws AlleviaServerException {
    // The login check comes before any retry state is set up, so an unauthenticated call fails at
    // once and is not retried.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    // Setting retry to false on success ends both loops. Retryable failures keep it true, and any
    // other failure leaves the method by a throw.
    boolean retry = true;
    int index = 0;
    // Starts at -1 so the first round runs without a sleep. The outer loop runs while redoRetries
    // < getRedoRetry(), so with a redo limit R there are R + 1 rounds. With R = 2 the rounds are
    // -1, 0 and 1, which is up to 3 * MAX_RETRY = 12 port calls.
    int redoRetries = -1;
    long backoffCount = -1;
    // Holds the most recent failure so the next redo round can log what caused it.
    Exception thisException = null;

    DGeneric retObject = null;
    while (retry && redoRetries < ProxyFactoryAbstract.getRedoRetry()) {
      // Every round after the first logs the previous failure and sleeps a random time before
      // retrying.
      if (redoRetries != -1) {
        backoffCount = getRandomInteger();
        EventLog.logException(thisException, this, " Please ignore this error. This transaction is redo retry "
            + (redoRetries + 1) + " times.(" + backoffCount + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          // An interrupt during the sleep is caught, and the next round then starts at once.
          Thread.sleep(backoffCount);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }

      // The attempt counter restarts each round, so every redo round gets the full MAX_RETRY
      // attempts.
      index = 0;
      while (retry && index < MAX_RETRY) {
        try {
          // This runs before every attempt, not once per call, so each retry sends readInfo in the
          // same prepared form.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          retObject = port.getGenericByKey(key, readInfo);
          // The reply is passed through the client-side array fix. The result is null when either
          // the reply or the fixed object is null. Otherwise the fixed object is cast to the
          // reply's own runtime class.
          Object clientObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObject);
          retObject = (retObject != null && clientObject != null) ? (DGeneric) retObject.getClass().cast(clientObject) : null;
          retry = false;
        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          // The checked exception carried as the fault info is what gets rethrown. The SOAP
          // wrapper itself is never rethrown.
          AlleviaServerException optConcEx = dse.getFaultInfo();
          thisException = optConcEx;
          String messageId = optConcEx.getDError().getMessageId();
          // A missing message id becomes "", so the comparison below cannot fail with a
          // NullPointerException. An empty id is treated as not retryable.
          messageId = (messageId == null) ? "" : messageId;
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            // Attempts 0 to MAX_RETRY - 2 only log the failure, and the loop tries again. The
            // final attempt of a round goes to the else branch.
            if (index < MAX_RETRY - 1) {
              EventLog.logException(optConcEx, this, ". Please ignore this error. This transaction is being re-executed " + (index + 1)
                  + " time(s).");
              // Retry
            } else {
              EventLog.logException(optConcEx, this, ". All retries have failed for this transaction..");
              // The exception is rethrown only when the last attempt of the last redo round fails.
              // Before that, the inner loop ends and the outer loop starts another round.
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw optConcEx;
              } else {
                // try to do software retries
              }
            }
          } else {
            // Fault message ids other than 0501 and 0502 are rethrown on the first occurrence,
            // with no retry.
            throw optConcEx;
          }
        } catch (Exception anotherException) {
          thisException = anotherException;
          String msg = anotherException.getMessage();
          // The message is upper-cased so the match is case-insensitive. A null message becomes
          // "", which matches nothing and is rethrown.
          msg = (msg == null) ? "" : msg.toUpperCase();
          // The last text matches messages that contain the IllegalStateException class name.
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
              || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(anotherException, this, ". Please ignore this error. This transaction is being re-executed "
                  + (index + 1) + " times.");
              // Retry
            } else {
              EventLog.logException(anotherException, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                // Same rule as for the fault case: the exception is thrown only when the last
                // round runs out of attempts.
                throw anotherException;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw anotherException;
          }
        } finally {
          // This also runs after a success. It has no effect then, because retry is already false.
          index++;
        }
      }

      // If every round ends without a success or a throw, the loop exits and the method returns
      // null.
      redoRetries++;
    }

    // This is null when the server returned nothing or the client-side fix yielded null.
    return retObject;
  }

  @Override
  public DGeneric getGenericByName(String name, DReadInfo readInfo)
      throws AlleviaServerException {
    // Same login check and two-level retry scheme as getGenericByKey.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    boolean retry = true;
    int index = 0;
    // The rounds run at -1, 0 and so on up to getRedoRetry() - 1, and only the first round skips
    // the backoff sleep.
    int redoRetries = -1;
    long backoffCount = -1;
    Exception thisException = null;

    DGeneric retObject = null;
    while (retry && redoRetries < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetries != -1) {
        backoffCount = getRandomInteger();
        EventLog.logException(thisException, this, " Please ignore this error. This transaction is redo retry "
            + (redoRetries + 1) + " times.(" + backoffCount + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(backoffCount);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }

      index = 0;
      while (retry && index < MAX_RETRY) {
        try {
          // The same readInfo is prepared again before every attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          retObject = port.getGenericByName(name, readInfo);
          Object clientObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObject);
          retObject = (retObject != null && clientObject != null) ? (DGeneric) retObject.getClass().cast(clientObject) : null;
          retry = false;
        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException optConcEx = dse.getFaultInfo();
          thisException = optConcEx;
          String messageId = optConcEx.getDError().getMessageId();
          messageId = (messageId == null) ? "" : messageId;
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(optConcEx, this, ". Please ignore this error. This transaction is being re-executed " + (index + 1)
                  + " time(s).");
              // Retry
            } else {
              EventLog.logException(optConcEx, this, ". All retries have failed for this transaction..");
              // The exception is thrown only on the last attempt of the final redo round.
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw optConcEx;
              } else {
                // try to do software retries
              }
            }
          } else {
            // Unknown fault ids are not retried.
            throw optConcEx;
          }
        } catch (Exception anotherException) {
          thisException = anotherException;
          String msg = anotherException.getMessage();
          // Null messages become "" and are rethrown as not retryable.
          msg = (msg == null) ? "" : msg.toUpperCase();
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
              || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(anotherException, this, ". Please ignore this error. This transaction is being re-executed "
                  + (index + 1) + " times.");
              // Retry
            } else {
              EventLog.logException(anotherException, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw anotherException;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw anotherException;
          }
        } finally {
          index++;
        }
      }

      redoRetries++;
    }

    return retObject;
  }

  @Override
  public DGeneric[] getGenerics(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
    // Same retry scheme as getGenericByKey, applied to a filtered array lookup.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    boolean retry = true;
    int index = 0;
    // One round plus getRedoRetry() redo rounds, each with up to MAX_RETRY attempts.
    int redoRetries = -1;
    long backoffCount = -1;
    Exception thisException = null;

    DGeneric[] retObject = null;
    while (retry && redoRetries < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetries != -1) {
        backoffCount = getRandomInteger();
        EventLog.logException(thisException, this, " Please ignore this error. This transaction is redo retry "
            + (redoRetries + 1) + " times.(" + backoffCount + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(backoffCount);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }

      index = 0;
      while (retry && index < MAX_RETRY) {
        try {
          // Both the filter and readInfo are prepared before each attempt. Each call sends two
          // arguments, so both must be prepared.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          retObject = port.getGenerics(filter, readInfo);
          Object clientObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObject);
          // The fixed array is cast back to the runtime array type of the reply. Either side being
          // null gives null.
          retObject = (retObject != null && clientObject != null) ? (DGeneric[]) retObject.getClass().cast(clientObject) : null;
          retry = false;
        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException optConcEx = dse.getFaultInfo();
          thisException = optConcEx;
          String messageId = optConcEx.getDError().getMessageId();
          messageId = (messageId == null) ? "" : messageId;
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(optConcEx, this, ". Please ignore this error. This transaction is being re-executed " + (index + 1)
                  + " time(s).");
              // Retry
            } else {
              EventLog.logException(optConcEx, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                // The exception is thrown only when the final redo round has used all of its
                // attempts.
                throw optConcEx;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw optConcEx;
          }
        } catch (Exception anotherException) {
          thisException = anotherException;
          String msg = anotherException.getMessage();
          // This is a case-insensitive match on the message, and a null message is not retryable.
          msg = (msg == null) ? "" : msg.toUpperCase();
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
              || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(anotherException, this, ". Please ignore this error. This transaction is being re-executed "
                  + (index + 1) + " times.");
              // Retry
            } else {
              EventLog.logException(anotherException, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw anotherException;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw anotherException;
          }
        } finally {
          index++;
        }
      }

      redoRetries++;
    }

    return retObject;
  }

  @Override
  public DUserGroup getGroupByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
    // Same login check and retry scheme as getGenericByKey.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    boolean retry = true;
    int index = 0;
    // The first round starts at -1 and runs without a backoff sleep.
    int redoRetries = -1;
    long backoffCount = -1;
    Exception thisException = null;

    DUserGroup retObject = null;
    while (retry && redoRetries < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetries != -1) {
        backoffCount = getRandomInteger();
        EventLog.logException(thisException, this, " Please ignore this error. This transaction is redo retry "
            + (redoRetries + 1) + " times.(" + backoffCount + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(backoffCount);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }

      index = 0;
      while (retry && index < MAX_RETRY) {
        try {
          // readInfo is prepared again before every attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          retObject = port.getGroupByKey(key, readInfo);
          Object clientObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObject);
          // The result is null unless both the reply and its fixed form are non-null.
          retObject = (retObject != null && clientObject != null) ? (DUserGroup) retObject.getClass().cast(clientObject) : null;
          retry = false;
        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException optConcEx = dse.getFaultInfo();
          thisException = optConcEx;
          String messageId = optConcEx.getDError().getMessageId();
          messageId = (messageId == null) ? "" : messageId;
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(optConcEx, this, ". Please ignore this error. This transaction is being re-executed " + (index + 1)
                  + " time(s).");
              // Retry
            } else {
              EventLog.logException(optConcEx, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                // The exception is thrown only on the last attempt of the last redo round.
                throw optConcEx;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw optConcEx;
          }
        } catch (Exception anotherException) {
          thisException = anotherException;
          String msg = anotherException.getMessage();
          // A null message becomes "" and leads to an immediate rethrow.
          msg = (msg == null) ? "" : msg.toUpperCase();
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
              || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(anotherException, this, ". Please ignore this error. This transaction is being re-executed "
                  + (index + 1) + " times.");
              // Retry
            } else {
              EventLog.logException(anotherException, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw anotherException;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw anotherException;
          }
        } finally {
          index++;
        }
      }

      redoRetries++;
    }

    return retObject;
  }

  @Override
  public DUserGroup getGroupByName(String name, DReadInfo readInfo)
      throws AlleviaServerException {
    // Same login check and retry scheme as getGenericByKey.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    boolean retry = true;
    int index = 0;
    // The rounds run from -1 up to getRedoRetry() - 1, and only later rounds sleep first.
    int redoRetries = -1;
    long backoffCount = -1;
    Exception thisException = null;

    DUserGroup retObject = null;
    while (retry && redoRetries < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetries != -1) {
        backoffCount = getRandomInteger();
        EventLog.logException(thisException, this, " Please ignore this error. This transaction is redo retry "
            + (redoRetries + 1) + " times.(" + backoffCount + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(backoffCount);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }

      index = 0;
      while (retry && index < MAX_RETRY) {
        try {
          // readInfo is prepared again before each attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          retObject = port.getGroupByName(name, readInfo);
          Object clientObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObject);
          retObject = (retObject != null && clientObject != null) ? (DUserGroup) retObject.getClass().cast(clientObject) : null;
          retry = false;
        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException optConcEx = dse.getFaultInfo();
          thisException = optConcEx;
          String messageId = optConcEx.getDError().getMessageId();
          messageId = (messageId == null) ? "" : messageId;
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(optConcEx, this, ". Please ignore this error. This transaction is being re-executed " + (index + 1)
                  + " time(s).");
              // Retry
            } else {
              EventLog.logException(optConcEx, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                // The exception is thrown only after the final redo round fails completely.
                throw optConcEx;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw optConcEx;
          }
        } catch (Exception anotherException) {
          thisException = anotherException;
          String msg = anotherException.getMessage();
          // The message is matched without regard to case, and a null message is not retryable.
          msg = (msg == null) ? "" : msg.toUpperCase();
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
              || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(anotherException, this, ". Please ignore this error. This transaction is being re-executed "
                  + (index + 1) + " times.");
              // Retry
            } else {
              EventLog.logException(anotherException, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw anotherException;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw anotherException;
          }
        } finally {
          index++;
        }
      }

      redoRetries++;
    }

    return retObject;
  }

  @Override
  public DUserGroup[] getGroups(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
    // Same retry scheme as getGenericByKey, for a filtered group lookup.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    boolean retry = true;
    int index = 0;
    // The first round runs at -1 with no sleep, and later rounds back off for a random time.
    int redoRetries = -1;
    long backoffCount = -1;
    Exception thisException = null;

    DUserGroup[] retObject = null;
    while (retry && redoRetries < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetries != -1) {
        backoffCount = getRandomInteger();
        EventLog.logException(thisException, this, " Please ignore this error. This transaction is redo retry "
            + (redoRetries + 1) + " times.(" + backoffCount + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(backoffCount);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }

      index = 0;
      while (retry && index < MAX_RETRY) {
        try {
          // The filter and readInfo are both prepared before each attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          retObject = port.getGroups(filter, readInfo);
          Object clientObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObject);
          // The array result is cast back to the reply's runtime type, or is null.
          retObject = (retObject != null && clientObject != null) ? (DUserGroup[]) retObject.getClass().cast(clientObject) : null;
          retry = false;
        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException optConcEx = dse.getFaultInfo();
          thisException = optConcEx;
          String messageId = optConcEx.getDError().getMessageId();
          messageId = (messageId == null) ? "" : messageId;
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(optConcEx, this, ". Please ignore this error. This transaction is being re-executed " + (index + 1)
                  + " time(s).");
              // Retry
            } else {
              EventLog.logException(optConcEx, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                // The exception is thrown only on the last attempt of the last redo round.
                throw optConcEx;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw optConcEx;
          }
        } catch (Exception anotherException) {
          thisException = anotherException;
          String msg = anotherException.getMessage();
          // A null message becomes "" and is rethrown without retry.
          msg = (msg == null) ? "" : msg.toUpperCase();
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
              || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(anotherException, this, ". Please ignore this error. This transaction is being re-executed "
                  + (index + 1) + " times.");
              // Retry
            } else {
              EventLog.logException(anotherException, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw anotherException;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw anotherException;
          }
        } finally {
          index++;
        }
      }

      redoRetries++;
    }

    return retObject;
  }

  @Override
  public DHierarchy[] getHierarchies(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
    // Same retry scheme as getGenericByKey, for a filtered hierarchy lookup.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    boolean retry = true;
    int index = 0;
    // One initial round plus getRedoRetry() redo rounds, each with up to MAX_RETRY attempts.
    int redoRetries = -1;
    long backoffCount = -1;
    Exception thisException = null;

    DHierarchy[] retObject = null;
    while (retry && redoRetries < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoRetries != -1) {
        backoffCount = getRandomInteger();
        EventLog.logException(thisException, this, " Please ignore this error. This transaction is redo retry "
            + (redoRetries + 1) + " times.(" + backoffCount + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(backoffCount);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }

      index = 0;
      while (retry && index < MAX_RETRY) {
        try {
          // The filter and readInfo are both prepared before each attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
          retObject = port.getHierarchies(filter, readInfo);
          Object clientObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObject);
          // The array result is cast back to the reply's runtime type, or is null.
          retObject = (retObject != null && clientObject != null) ? (DHierarchy[]) retObject.getClass().cast(clientObject) : null;
          retry = false;
        } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException optConcEx = dse.getFaultInfo();
          thisException = optConcEx;
          String messageId = optConcEx.getDError().getMessageId();
          messageId = (messageId == null) ? "" : messageId;
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(optConcEx, this, ". Please ignore this error. This transaction is being re-executed " + (index + 1)
                  + " time(s).");
              // Retry
            } else {
              EventLog.logException(optConcEx, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                // The exception is thrown only when the final redo round runs out of attempts.
                throw optConcEx;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw optConcEx;
          }
        } catch (Exception anotherException) {
          thisException = anotherException;
          String msg = anotherException.getMessage();
          // A null message becomes "" and is rethrown without retry.
          msg = (msg == null) ? "" : msg.toUpperCase();
          if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
              || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
            if (index < MAX_RETRY - 1) {
              EventLog.logException(anotherException, this, ". Please ignore this error. This transaction is being re-executed "
                  + (index + 1) + " times.");
              // Retry
            } else {
              EventLog.logException(anotherException, this, ". All retries have failed for this transaction..");
              if (redoRetries == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw anotherException;
              } else {
                // try to do software retries
              }
            }
          } else {
            throw anotherException;
          }
        } finally {
          index++;
        }
      }

      redoRetries++;
    }

    // This is null if the reply or its fixed form was null.
    return retObject;
  }

}
