package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DInventoryBatchRelation;
import com.allevia.plantops.common.dataobjects.DOrderStep;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.dataobjects.DOrderStepOutput;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * This class wraps the object retrieval port. Every call goes through the same two-level retry: up
 * to MAX_RETRY immediate attempts, repeated over redo passes with a pause between them.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl
{
    /**
     * This is the number of immediate attempts in one pass, with no pause between them.
     */
    private static int MAX_RETRY = 4;
    private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;
    /**
     * Each service method checks this flag before doing anything else.
     */
    private boolean loggedIn = false;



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
                 result = (DOrderStep) this.port.getOrderStepByKey(key, info);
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
                 toRetryException = (Exception) e;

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
                      EventLog.logException((Exception) e, this, ". All retries have failed for this transaction..");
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
                 result = (DOrderStep) this.port.getOrderStepByName(name, info);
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
                 toRetryException = (Exception) e;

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
                      EventLog.logException((Exception) e, this, ". All retries have failed for this transaction..");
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
                 result = (DOrderStepInput[]) this.port.getOrderStepInputs(filter, info);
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
                 toRetryException = (Exception) e;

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
                      EventLog.logException((Exception) e, this, ". All retries have failed for this transaction..");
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
                 result = (DOrderStepOutput[]) this.port.getOrderStepOutputs(filter, info);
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
                 toRetryException = (Exception) e;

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
                      EventLog.logException((Exception) e, this, ". All retries have failed for this transaction..");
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
                 result = (DOrderStep[]) this.port.getOrderSteps(filter, info);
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
                 toRetryException = (Exception) e;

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
                      EventLog.logException((Exception) e, this, ". All retries have failed for this transaction..");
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
                 result = (DInventoryBatchRelation[]) this.port.getOutgoingInventoryBatchRelations(key, timestamp1, timestamp2);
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
                 toRetryException = (Exception) e;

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
                      EventLog.logException((Exception) e, this, ". All retries have failed for this transaction..");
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
}
