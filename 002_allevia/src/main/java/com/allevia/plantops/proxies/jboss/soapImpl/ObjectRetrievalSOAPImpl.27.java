package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.dataobjects.DWorkOrderItem;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client proxy that forwards each ObjectRetrieval call to a remote port and wraps it in two nested
 * retry loops. Every public method follows the same pattern. A login check comes first. An inner
 * loop makes up to MAX_RETRY quick attempts. An outer loop repeats that inner loop after a sleep.
 * Only retryable failures on the last outer pass reach the caller.
 */
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl {

  /**
   * Remote service port that every call goes through. The common AlleviaServerException is
   * imported, so the port's own fault type has to be written with its full package name.
   */
  private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;

  /**
   * Checked before any remote call and outside both retry loops, so a call made while this is
   * false fails at once with a RuntimeException and is never retried.
   */
  private boolean loggedIn = false;

  /**
   * Number of attempts in each inner pass. The inner loop does not sleep between these attempts.
   * With 4 here and getRedoRetry() returning 2, the outer loop runs j = -1, 0, 1, which gives 3
   * passes and at most 12 remote calls.
   */
  private static int MAX_RETRY = 4;

  /**
   * Fetches one work instruction by key. Server faults with message id 0501 or 0502 are retried,
   * as are other exceptions whose message mentions a database deadlock, a database timeout or
   * IllegalStateException. Any other failure is rethrown on the first occurrence.
   */
  public DWorkInstruction getWorkInstructionByKey(long key, DReadInfo readinfo)
				throws AlleviaServerException {
    if (!loggedIn) throw new RuntimeException("Not logged in");

    DWorkInstruction ret = null;
    // Cleared only after a successful call. Both loop conditions test it, so a success ends both
    // loops at once.
    boolean redoTransaction = true;
    // Holds the last failure so the next outer pass can log why it is redoing the transaction.
    Exception previousException = null;

    //This is the redo transaction loop.  It is outmost loop and it control the transaction will be redo or not.
    for (int j=-1; redoTransaction && j< ProxyFactoryAbstract.getRedoRetry();j++) {
      // The pass with j = -1 is the first try and runs without a delay. Only the later redo passes
      // log and sleep. If getRedoRetry() returned a value below zero, no pass would run at all and
      // the method would return null.
      if (j!=-1) {
        long randomSleepTime = getRandomInteger();
        EventLog.logException(previousException, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times."
            + "(" + randomSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          // Interruption only cuts the wait short. The exception is printed, and the next pass
          // still runs.
          Thread.sleep(randomSleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }

      //This is the internal retry loop.  It is inner loop and control the execution of transaction.
      for (int i=0; redoTransaction && i<MAX_RETRY;i++) {
        try {

          // Runs inside the try on every attempt, so the request is adjusted again before each
          // resend. A failure here is handled like a failure of the remote call.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);

          ret = port.getWorkInstructionByKey(key, readinfo);
		  
		  // The reply is adjusted for the client before it is returned. If either the reply or the
		  // adjusted result is null, the method returns null.
		  Object result = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
		  // The cast uses the runtime class of the reply. If the adjusted result is not of that
		  // class, a ClassCastException goes to the generic catch below. It is rethrown unless its
		  // message matches one of the retryable texts.
		  ret = (ret!=null&&result!=null)?(DWorkInstruction) ret.getClass().cast(result):null;
 
		  redoTransaction = false;
        }
        catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          // The port's fault wraps the common exception. The common exception is what gets logged
          // and thrown, so callers never see the port-specific type.
          AlleviaServerException dspse = dse.getFaultInfo();
          previousException = dspse;
          String serverMessageId = dspse.getDError().getMessageId();
          // A missing message id becomes empty. That avoids a null dereference and makes the fault
          // non-retryable.
          if (serverMessageId==null) serverMessageId = "";
          // Only these two server message ids are treated as temporary. Every other id is rethrown
          // at once, without retrying the current pass or running a later one.
          if (serverMessageId.equalsIgnoreCase("0501") || serverMessageId.equalsIgnoreCase("0502")) {
            // Attempts before the last one in this pass only log the failure and loop again
            // without pausing.
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  dspse,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " time(s)."
              );
            } else {
              EventLog.logException(dspse, this, ". All retries have failed for this transaction..");
              // On the last attempt of a pass, the fault is thrown only if this is also the final
              // outer pass. Otherwise the inner loop ends and the outer loop sleeps and redoes the
              // transaction.
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                throw dspse;
              }
            }
          } else {
            throw dspse;
          }

        }
        catch (Exception e) {
          // This catch has to stay after the server-fault catch. That fault type is also an
          // Exception, so the order decides which handler runs, and Java rejects the reverse order
          // as unreachable.
          previousException = e;
          String exceptionMessage = e.getMessage();
          if (exceptionMessage==null) exceptionMessage = "";
          // The message is upper-cased so the substring tests below match regardless of case.
          exceptionMessage = exceptionMessage.toUpperCase();
          // Retryable failures are recognised by text in the message, not by exception type. A
          // message that contains none of these texts is rethrown on the first attempt.
          if ((exceptionMessage.indexOf("DATABASE DEAD LOCK")>=0)||(exceptionMessage.indexOf("DATABASE TIMED OUT")>=0)||(exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " times."
              );
            }
            else {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              // The same end-of-retries rule as for server faults applies: the exception is thrown
              // only when the inner and outer loops are both on their last iteration.
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                throw e;
              }
            }
          }
          else {
            throw e;
          }
        }
      }
    }
    return ret;
  }

  /**
   * Fetches one work instruction by name. Login check, retry rules and null handling are the same
   * as in getWorkInstructionByKey.
   */
  public DWorkInstruction getWorkInstructionByName(String name, DReadInfo readinfo)
				throws AlleviaServerException {
    if (!loggedIn) throw new RuntimeException("Not logged in");

    DWorkInstruction ret = null;
    boolean redoTransaction = true;
    Exception previousException = null;

    //This is the redo transaction loop.  It is outmost loop and it control the transaction will be redo or not.
    for (int j=-1; redoTransaction && j< ProxyFactoryAbstract.getRedoRetry();j++) {
      // The initial pass with j = -1 does not sleep. Each redo pass logs the previous failure and
      // waits before retrying.
      if (j!=-1) {
        long randomSleepTime = getRandomInteger();
        EventLog.logException(previousException, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times."
            + "(" + randomSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }

      //This is the internal retry loop.  It is inner loop and control the execution of transaction.
      for (int i=0; redoTransaction && i<MAX_RETRY;i++) {
        try {

          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);

          ret = port.getWorkInstructionByName(name, readinfo);
          // If either the reply or its client-adjusted form is null, the method returns null.
          Object result = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          ret = (ret!=null&&result!=null)?(DWorkInstruction) ret.getClass().cast(result):null;
          redoTransaction = false;
        }
        catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException dspse = dse.getFaultInfo();
          previousException = dspse;
          String serverMessageId = dspse.getDError().getMessageId();
          if (serverMessageId==null) serverMessageId = "";
          // Only ids 0501 and 0502 are retried. A null id was turned into an empty string above,
          // so it falls to the rethrow.
          if (serverMessageId.equalsIgnoreCase("0501") || serverMessageId.equalsIgnoreCase("0502"))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  dspse,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " time(s)."
              );
            } else {
              EventLog.logException(dspse, this, ". All retries have failed for this transaction..");
              // The fault is thrown only on the final outer pass. Earlier passes fall through to
              // another redo.
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                throw dspse;
              }
            }
          }
          else
          {
            throw dspse;
          }
        }
        catch (Exception e) {
          previousException = e;
          String exceptionMessage = e.getMessage();
          if (exceptionMessage==null) exceptionMessage = "";
          exceptionMessage = exceptionMessage.toUpperCase();
          // Retryability is decided by substrings of the upper-cased message.
          if ((exceptionMessage.indexOf("DATABASE DEAD LOCK")>=0)||(exceptionMessage.indexOf("DATABASE TIMED OUT")>=0)||(exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " times."
              );
            }
            else {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                throw e;
              }
            }
          }
          else {
            throw e;
          }
        }
      }
    }
    return ret;
  }

  /**
   * Fetches the work instructions that match a filter. Both the filter and the read info are
   * adjusted for the server before every attempt.
   */
  public DWorkInstruction[] getWorkInstructions(DFilter filter, DReadInfo readinfo)
				throws AlleviaServerException {
    if (!loggedIn) throw new RuntimeException("Not logged in");

    DWorkInstruction[] ret = null;
    boolean redoTransaction = true;
    Exception previousException = null;

    //This is the redo transaction loop.  It is outmost loop and it control the transaction will be redo or not.
    for (int j=-1; redoTransaction && j< ProxyFactoryAbstract.getRedoRetry();j++) {
      if (j!=-1) {
        long randomSleepTime = getRandomInteger();
        EventLog.logException(previousException, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times."
            + "(" + randomSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }

      //This is the internal retry loop.  It is inner loop and control the execution of transaction.
      for (int i=0; redoTransaction && i<MAX_RETRY;i++) {
        try {

          // The filter is adjusted again on each retry because this call sits inside the try.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);

          ret = port.getWorkInstructions(filter, readinfo);
          Object result = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          // The reply array is cast back to its own runtime class. A null reply or a null adjusted
          // result gives null, not an empty array.
          ret = (ret!=null&&result!=null)?(DWorkInstruction[]) ret.getClass().cast(result):null;
          redoTransaction = false;
        }
        catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException dspse = dse.getFaultInfo();
          previousException = dspse;
          String serverMessageId = dspse.getDError().getMessageId();
          if (serverMessageId==null) serverMessageId = "";
          if (serverMessageId.equalsIgnoreCase("0501") || serverMessageId.equalsIgnoreCase("0502"))
          {
            if (i < (MAX_RETRY - 1)) {

              EventLog.logException(
                  dspse,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " time(s)."
              );
            } else {
              EventLog.logException(dspse, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                // Thrown only when this is the last inner attempt and the final outer pass.
                throw dspse;
              }
            }
          }
          else
          {
            throw dspse;
          }
        }
        catch (Exception e) {
          previousException = e;
          String exceptionMessage = e.getMessage();
          if (exceptionMessage==null) exceptionMessage = "";
          exceptionMessage = exceptionMessage.toUpperCase();
          // Any other message, including an empty one, is not retryable and is rethrown at once.
          if ((exceptionMessage.indexOf("DATABASE DEAD LOCK")>=0)||(exceptionMessage.indexOf("DATABASE TIMED OUT")>=0)||(exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " times."
              );
            }
            else {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                throw e;
              }
            }
          }
          else {
            throw e;
          }
        }
      }
    }
    return ret;
  }

  /**
   * Fetches one work order by key and type. The type is passed to the port unchanged. Retry rules
   * are the same as above.
   */
  public DWorkOrder getWorkOrderByKey(long key, short type, DReadInfo readinfo)
	throws AlleviaServerException {
    if (!loggedIn) throw new RuntimeException("Not logged in");

    DWorkOrder ret = null;
    boolean redoTransaction = true;
    Exception previousException = null;

    //This is the redo transaction loop.  It is outmost loop and it control the transaction will be redo or not.
    for (int j=-1; redoTransaction && j< ProxyFactoryAbstract.getRedoRetry();j++) {
      if (j!=-1) {
        long randomSleepTime = getRandomInteger();
        EventLog.logException(previousException, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times."
            + "(" + randomSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }

      //This is the internal retry loop.  It is inner loop and control the execution of transaction.
      for (int i=0; redoTransaction && i<MAX_RETRY;i++) {
        try {

          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);

          ret = port.getWorkOrderByKey(key, type, readinfo);
          Object result = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          // If either the reply or its adjusted form is null, the method returns null.
          ret = (ret!=null&&result!=null)?(DWorkOrder) ret.getClass().cast(result):null;

          redoTransaction = false;
        }
        catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException dspse = dse.getFaultInfo();
          previousException = dspse;
          String serverMessageId = dspse.getDError().getMessageId();
          if (serverMessageId==null) serverMessageId = "";
          if (serverMessageId.equalsIgnoreCase("0501") || serverMessageId.equalsIgnoreCase("0502"))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  dspse,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " time(s)."
              );
            } else {
              EventLog.logException(dspse, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                // Thrown only when this is the last inner attempt and the final outer pass.
                throw dspse;
              }
            }
          }
          else
          {
            throw dspse;
          }
        }
        catch (Exception e) {
          previousException = e;
          String exceptionMessage = e.getMessage();
          if (exceptionMessage==null) exceptionMessage = "";
          exceptionMessage = exceptionMessage.toUpperCase();
          if ((exceptionMessage.indexOf("DATABASE DEAD LOCK")>=0)||(exceptionMessage.indexOf("DATABASE TIMED OUT")>=0)||(exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " times."
              );
            }
            else {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                throw e;
              }
            }
          }
          else {
            throw e;
          }
        }
      }
    }
    return ret;
  }

  /**
   * Fetches one work order by name and type. Retry rules are the same as above.
   */
  public DWorkOrder getWorkOrderByName(String name, short type, DReadInfo readinfo)
				throws AlleviaServerException {
    if (!loggedIn) throw new RuntimeException("Not logged in");

    DWorkOrder ret = null;
    boolean redoTransaction = true;
    Exception previousException = null;

    //This is the redo transaction loop.  It is outmost loop and it control the transaction will be redo or not.
    for (int j=-1; redoTransaction && j< ProxyFactoryAbstract.getRedoRetry();j++) {
      if (j!=-1) {
        long randomSleepTime = getRandomInteger();
        EventLog.logException(previousException, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times."
            + "(" + randomSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }

      //This is the internal retry loop.  It is inner loop and control the execution of transaction.
      for (int i=0; redoTransaction && i<MAX_RETRY;i++) {
        try {

          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);

          ret = port.getWorkOrderByName(name, type, readinfo);
          Object result = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          // If either the reply or its adjusted form is null, the method returns null.
          ret = (ret!=null&&result!=null)?(DWorkOrder) ret.getClass().cast(result):null;
          redoTransaction = false;
        }
        catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException dspse = dse.getFaultInfo();
          previousException = dspse;
          String serverMessageId = dspse.getDError().getMessageId();
          if (serverMessageId==null) serverMessageId = "";
          if (serverMessageId.equalsIgnoreCase("0501") || serverMessageId.equalsIgnoreCase("0502"))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  dspse,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " time(s)."
              );
            } else {
              EventLog.logException(dspse, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                // Thrown only when this is the last inner attempt and the final outer pass.
                throw dspse;
              }
            }
          }
          else
          {
            throw dspse;
          }
        }
        catch (Exception e) {
          previousException = e;
          String exceptionMessage = e.getMessage();
          if (exceptionMessage==null) exceptionMessage = "";
          exceptionMessage = exceptionMessage.toUpperCase();
          if ((exceptionMessage.indexOf("DATABASE DEAD LOCK")>=0)||(exceptionMessage.indexOf("DATABASE TIMED OUT")>=0)||(exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " times."
              );
            }
            else {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                throw e;
              }
            }
          }
          else {
            throw e;
          }
        }
      }
    }
    return ret;
  }

  /**
   * Counts the work orders that match a filter. The reply is a primitive, so there is no
   * client-side adjustment and no null check.
   */
  public long getWorkOrderCount(DFilter filter, DReadInfo readinfo)
				throws AlleviaServerException {
    if (!loggedIn) throw new RuntimeException("Not logged in");

    // Every run of the loops either assigns the count or throws. This initial 0 is returned only
    // if getRedoRetry() is below zero and no pass runs.
    long ret = 0;
    boolean redoTransaction = true;
    Exception previousException = null;

    //This is the redo transaction loop.  It is outmost loop and it control the transaction will be redo or not.
    for (int j=-1; redoTransaction && j< ProxyFactoryAbstract.getRedoRetry();j++) {
      if (j!=-1) {
        long randomSleepTime = getRandomInteger();
        EventLog.logException(previousException, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times."
            + "(" + randomSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }

      //This is the internal retry loop.  It is inner loop and control the execution of transaction.
      for (int i=0; redoTransaction && i<MAX_RETRY;i++) {
        try {

          FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);

          ret = port.getWorkOrderCount(filter, readinfo);
          redoTransaction = false;
        }
        catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException dspse = dse.getFaultInfo();
          previousException = dspse;
          String serverMessageId = dspse.getDError().getMessageId();
          if (serverMessageId==null) serverMessageId = "";
          if (serverMessageId.equalsIgnoreCase("0501") || serverMessageId.equalsIgnoreCase("0502"))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  dspse,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " time(s)."
              );
            } else {
              EventLog.logException(dspse, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                // Thrown only when this is the last inner attempt and the final outer pass.
                throw dspse;
              }
            }
          }
          else
          {
            throw dspse;
          }
        }
        catch (Exception e) {
          previousException = e;
          String exceptionMessage = e.getMessage();
          if (exceptionMessage==null) exceptionMessage = "";
          exceptionMessage = exceptionMessage.toUpperCase();
          if ((exceptionMessage.indexOf("DATABASE DEAD LOCK")>=0)||(exceptionMessage.indexOf("DATABASE TIMED OUT")>=0)||(exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " times."
              );
            }
            else {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                throw e;
              }
            }
          }
          else {
            throw e;
          }
        }
      }
    }
    return ret;
  }

  /**
   * Fetches the work order items that match a filter. Both arguments are adjusted for the server
   * before every attempt.
   */
  public DWorkOrderItem[] getWorkOrderItems(DFilter filter, DReadInfo readinfo)
				throws AlleviaServerException {
    if (!loggedIn) throw new RuntimeException("Not logged in");

    DWorkOrderItem[] ret = null;
    boolean redoTransaction = true;
    Exception previousException = null;

    //This is the redo transaction loop.  It is outmost loop and it control the transaction will be redo or not.
    for (int j=-1; redoTransaction && j< ProxyFactoryAbstract.getRedoRetry();j++) {
      if (j!=-1) {
        long randomSleepTime = getRandomInteger();
        EventLog.logException(previousException, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times."
            + "(" + randomSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSleepTime);
        } catch (InterruptedException e1) {
          e1.printStackTrace();
        }
      }

      //This is the internal retry loop.  It is inner loop and control the execution of transaction.
      for (int i=0; redoTransaction && i<MAX_RETRY;i++) {
        try {

          FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);

          ret = port.getWorkOrderItems(filter, readinfo);
          Object result = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
          // A null reply or a null adjusted result gives null, not an empty array.
          ret = (ret!=null&&result!=null)?(DWorkOrderItem[]) ret.getClass().cast(result):null;
          redoTransaction = false;
        }
        catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
          AlleviaServerException dspse = dse.getFaultInfo();
          previousException = dspse;
          String serverMessageId = dspse.getDError().getMessageId();
          if (serverMessageId==null) serverMessageId = "";
          if (serverMessageId.equalsIgnoreCase("0501") || serverMessageId.equalsIgnoreCase("0502"))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  dspse,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " time(s)."
              );
            } else {
              EventLog.logException(dspse, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                // Thrown only when this is the last inner attempt and the final outer pass.
                throw dspse;
              }
            }
          }
          else
          {
            throw dspse;
          }
        }
        catch (Exception e) {
          previousException = e;
          String exceptionMessage = e.getMessage();
          if (exceptionMessage==null) exceptionMessage = "";
          exceptionMessage = exceptionMessage.toUpperCase();
          if ((exceptionMessage.indexOf("DATABASE DEAD LOCK")>=0)||(exceptionMessage.indexOf("DATABASE TIMED OUT")>=0)||(exceptionMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0))
          {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                  + (i + 1) + " times."
              );
            }
            else {
              EventLog.logException(e, this, ". All retries have failed for this transaction..");
              if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                throw e;
              }
            }
          }
          else {
            throw e;
          }
        }
      }
    }
    return ret;
  }
}
