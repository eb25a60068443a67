package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Proxy for the ObjectRetrieval service that forwards each call to the generated SOAP port. Every
 * call is wrapped in two nested retry loops. The outer "redo" loop makes getRedoRetry()+1 passes
 * and sleeps before every pass except the first. The inner loop makes up to MAX_RETRY attempts per
 * pass with no delay between them.
 */
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl
{
    /**
     * Every public method checks this flag first and throws before touching the port. This means
     * port is only used while the flag is true.
     */
    private boolean loggedIn  = false;
    /**
     * Inner attempts per redo pass. With MAX_RETRY 4 and getRedoRetry() returning 2, the outer
     * loop runs for i = -1, 0 and 1, so the port can be called up to 3 x 4 = 12 times before the
     * error reaches the caller.
     */
    private static int MAX_RETRY = 4;
    private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;

   /*
 ******************************************************************************
  Name:         getFlowLotByKey
  Purpose:      Get flow lot by key.
  Parameters:   one_flowKey     -   input
                one_define      -   input
                one_dreadinfo   -   input

  Returns:      the flow lot object
  Raises:       AlleviaServerException when the call fails
 ******************************************************************************
 */
    @Override
    public DFlowLot getFlowLotByKey(long one_flowKey, short one_define, DReadInfo one_dreadinfo) throws AlleviaServerException
    {
        // This is an unchecked exception, not AlleviaServerException, so callers catching only
        // the declared type will not see it.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // Remains null if getRedoRetry() is below zero, because then the outer loop body never
        // runs and the port is never called.
        DFlowLot flowlot = null;
        // A single flag ends both loops. It is cleared only after the port call and the
        // client-side fix-up both complete without throwing.
        boolean transaction_failed = true;
        // Holds the most recent failure so the next redo pass can log what caused it. It is still
        // null on the first pass, which never logs.
        Exception e = null;
        // Starting at -1 makes the first pass an ordinary call with no sleep. The passes after it
        // are the redo retries, numbered 1 to getRedoRetry() in the log.
        for (int i = -1; transaction_failed && i < ProxyFactoryAbstract.getRedoRetry(); i++)
        {
            if (i!=-1)
            {
                // The pause is drawn fresh for each redo pass and written into the log text
                // together with the configured redo count.
                long time_to_sleep = getRandomInteger();
                EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try
                {
                    Thread.sleep(time_to_sleep);
                }
                catch(java.lang.InterruptedException exc)
                {
                    // Catching InterruptedException leaves the thread's interrupt status cleared.
                    // The redo pass still goes ahead after a shortened sleep.
                    exc.printStackTrace();
                }
            }
            // Inner attempts run back to back. Only the outer loop waits between groups of
            // attempts.
            for (int j = 0; transaction_failed && j < MAX_RETRY; j++)
            {
                try
                {
                    // Runs on the same DReadInfo before every attempt, so any change it makes is
                    // applied again on each retry.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(one_dreadinfo);
                    flowlot = port.getFlowLotByKey(one_flowKey, one_define, one_dreadinfo);
                    // The fix-up result may be null even when the server returned an object. In
                    // that case the method returns null.
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(flowlot);
                    // The cast keeps the static type DFlowLot. A null from either the server or
                    // the fix-up yields null.
                    flowlot = (flowlot != null && temp != null) ? flowlot.getClass().cast(temp) : null;
                    transaction_failed = false;
                }
                catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
                {
                    // The SOAP fault wraps the declared AlleviaServerException. The wrapped one
                    // is what gets logged and rethrown, never the port exception itself.
                    AlleviaServerException dse = ex.getFaultInfo();
                    e = dse;
                    // A null message id is mapped to "" so it falls through to the immediate
                    // rethrow below instead of failing in the comparison.
                    String error_code = dse.getDError().getMessageId();
                    if(error_code == null)
                        error_code = "";
                    // Only message ids 0501 and 0502 are retried. Any other server error is
                    // rethrown at once, with no further attempts or redo passes.
                    if (error_code.equalsIgnoreCase("0501")
                     || error_code.equalsIgnoreCase("0502"))
                    {
                        // Before the last inner attempt, the failure is logged and the loop moves
                        // on to the next attempt.
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
                        }
                        else
                        {
                            EventLog.logException(dse, this, ". All retries have failed for this transaction..");
                            // The error propagates only when the last inner attempt of the last
                            // redo pass fails. Otherwise the outer loop starts another pass. If
                            // getRedoRetry() is 0, the single pass at i = -1 is also the last one.
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw dse;
                            }
                        }
                    }
                    else
                    {
                        throw dse;
                    }
                }
                catch (Exception ex)
                {
                    e = ex;
                    // The message is upper-cased so that the substring checks below match
                    // regardless of case. A null message becomes "" and so is never retried.
                    String error_message = ex.getMessage();
                    if (error_message == null)
                    {
                        error_message = "";
                    }
                    else
                    {
                        error_message = error_message.toUpperCase();
                    }

                    // Only deadlock, timeout and IllegalStateException texts found anywhere in the
                    // message count as retryable. Every other exception, including runtime ones
                    // from the fix-up or cast, is rethrown immediately.
                    if (error_message.indexOf("DATABASE DEAD LOCK") >=0
                     || error_message.indexOf("DATABASE TIMED OUT") >= 0
                     || error_message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
                        }
                        else
                        {
                            // Same end-of-attempts rule as for server faults. The exception
                            // escapes only on the final redo pass.
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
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
        // Reached only after a successful attempt, unless the redo count made the loop body skip
        // entirely.
        return flowlot;
    }


  /*
 ******************************************************************************
  Name:         getFlowLotByName
  Purpose:      Get flow lot by name.
  Parameters:   one_name        -   input
                one_define      -   input
                one_dreadinfo   -   input

  Returns:      the flow lot object
  Raises:       AlleviaServerException when the call fails
 ******************************************************************************
 */
    @Override
    public DFlowLot getFlowLotByName(String one_name, short one_define, DReadInfo one_dreadinfo) throws AlleviaServerException
    {
        // Checked before any argument is touched. A missing login fails even for null arguments.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        DFlowLot flowlot = null;
        boolean transaction_failed = true;
        Exception e = null;
        // Gives getRedoRetry()+1 passes of up to MAX_RETRY attempts each. The first pass does not
        // sleep.
        for (int i = -1; transaction_failed && i < ProxyFactoryAbstract.getRedoRetry(); i++)
        {
            if (i!=-1)
            {
                long time_to_sleep = getRandomInteger();
                EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try
                {
                    Thread.sleep(time_to_sleep);
                }
                catch(java.lang.InterruptedException exc)
                {
                    exc.printStackTrace();
                }
            }

            for (int j = 0; transaction_failed && j < MAX_RETRY; j++)
            {
                try
                {
                    // Applied to the read info before each attempt, because the loop may resend
                    // the same object several times.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(one_dreadinfo);
                    flowlot = port.getFlowLotByName(one_name, one_define, one_dreadinfo);
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(flowlot);
                    // Returns null when either the server reply or its client fix-up is null.
                    flowlot = (flowlot != null && temp != null) ? flowlot.getClass().cast(temp) : null;
                    transaction_failed = false;
                }
                catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    e = dse;
                    String error_code = dse.getDError().getMessageId();
                    if(error_code == null)
                        error_code = "";
                    // Only server message ids 0501 and 0502 lead to another attempt. Every other
                    // id ends the call at once.
                    if (error_code.equalsIgnoreCase("0501")
                     || error_code.equalsIgnoreCase("0502"))
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
                        }
                        else
                        {
                            EventLog.logException(dse, this, ". All retries have failed for this transaction..");
                            // The server fault escapes only from the last inner attempt of the
                            // final redo pass.
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw dse;
                            }
                        }
                    }
                    else
                    {
                        throw dse;
                    }
                }
                catch (Exception ex)
                {
                    e = ex;
                    String error_message = ex.getMessage();
                    if (error_message == null)
                    {
                        error_message = "";
                    }
                    else
                    {
                        error_message = error_message.toUpperCase();
                    }

                    // Retryable only when the upper-cased message contains one of these three
                    // markers.
                    if (error_message.indexOf("DATABASE DEAD LOCK") >=0
                     || error_message.indexOf("DATABASE TIMED OUT") >= 0
                     || error_message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
                        }
                        else
                        {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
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
        return flowlot;
    }


  /*
 ******************************************************************************
  Name:         getFlowLotCount
  Purpose:      Get flow lot count.
  Parameters:   one_dfilter     -  input
                one_dreadinfo   -  input

  Returns:      long
  Raises:       AlleviaServerException when the call fails
 ******************************************************************************
 */
    @Override
    public long getFlowLotCount(DFilter one_dfilter, DReadInfo one_dreadinfo) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // Stays 0 if the loop body never runs, so 0 is returned without any call to the server.
        long retval = 0;
        boolean transaction_failed = true;
        Exception e = null;
        for (int i = -1; transaction_failed && i < ProxyFactoryAbstract.getRedoRetry(); i++)
        {
            if (i!=-1)
            {
                long time_to_sleep = getRandomInteger();
                EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try
                {
                    Thread.sleep(time_to_sleep);
                }
                catch(java.lang.InterruptedException exc)
                {
                    exc.printStackTrace();
                }
            }

            for (int j = 0; transaction_failed && j < MAX_RETRY; j++)
            {
                try
                {
                    // Both the filter and the read info are prepared before every attempt, in this
                    // order, ahead of the port call.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(one_dfilter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(one_dreadinfo);
                    // A primitive count needs no client-side fix-up, so success is marked directly
                    // after the call.
                    retval = port.getFlowLotCount(one_dfilter, one_dreadinfo);
                    transaction_failed = false;
                }
                catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    e = dse;
                    String error_code = dse.getDError().getMessageId();
                    if(error_code == null)
                        error_code = "";
                    if (error_code.equalsIgnoreCase("0501")
                     || error_code.equalsIgnoreCase("0502"))
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
                        }
                        else
                        {
                            EventLog.logException(dse, this, ". All retries have failed for this transaction..");
                            // The last inner attempt of a non-final redo pass only logs. The outer
                            // loop then sleeps and tries again.
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw dse;
                            }
                        }
                    }
                    else
                    {
                        throw dse;
                    }
                }
                catch (Exception ex)
                {
                    e = ex;
                    String error_message = ex.getMessage();
                    if (error_message == null)
                    {
                        error_message = "";
                    }
                    else
                    {
                        error_message = error_message.toUpperCase();
                    }

                    if (error_message.indexOf("DATABASE DEAD LOCK") >=0
                     || error_message.indexOf("DATABASE TIMED OUT") >= 0
                     || error_message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
                        }
                        else
                        {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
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
        return retval;
    }


  /*
 ******************************************************************************
  Name:         getFlowLots
  Purpose:      Get flow lots.
  Parameters:   one_dfilter     -   input
                one_define      -   input
                one_dreadinfo   -   input

  Returns:      array of flow lot objects
  Raises:       AlleviaServerException when the call fails
 ******************************************************************************
 */
    @Override
    public DFlowLot [] getFlowLots(DFilter one_dfilter, short one_define, DReadInfo one_dreadinfo) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        DFlowLot [] retval = null;
        boolean transaction_failed = true;
        Exception e = null;
        for (int i = -1; transaction_failed && i < ProxyFactoryAbstract.getRedoRetry(); i++)
        {
            if (i!=-1)
            {
                long time_to_sleep = getRandomInteger();
                EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try
                {
                    Thread.sleep(time_to_sleep);
                }
                catch(java.lang.InterruptedException exc)
                {
                    exc.printStackTrace();
                }
            }
            for (int j = 0; transaction_failed && j < MAX_RETRY; j++)
            {
                try
                {
                    // The filter and the read info are each re-prepared on every attempt because
                    // both objects are resent unchanged.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(one_dfilter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(one_dreadinfo);
                    retval = port.getFlowLots(one_dfilter, one_define, one_dreadinfo);
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retval);
                    // The array's own runtime class is used for the cast, so the fix-up must
                    // return an array of the same type.
                    retval = (retval != null && temp != null) ? retval.getClass().cast(temp) : null;
                    transaction_failed = false;
                }
                catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    e = dse;
                    String error_code = dse.getDError().getMessageId();
                    if(error_code == null)
                        error_code = "";
                    if (error_code.equalsIgnoreCase("0501")
                     || error_code.equalsIgnoreCase("0502"))
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
                        }
                        else
                        {
                            EventLog.logException(dse, this, ". All retries have failed for this transaction..");
                            // Rethrows only when this is also the final redo pass, that is i
                            // equals getRedoRetry()-1.
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw dse;
                            }
                        }
                    }
                    else
                    {
                        throw dse;
                    }
                }
                catch (Exception ex)
                {
                    e = ex;
                    String error_message = ex.getMessage();
                    if (error_message == null)
                    {
                        error_message = "";
                    }
                    else
                    {
                        error_message = error_message.toUpperCase();
                    }

                    if (error_message.indexOf("DATABASE DEAD LOCK") >=0
                     || error_message.indexOf("DATABASE TIMED OUT") >= 0
                     || error_message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
                        }
                        else
                        {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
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
        return retval;
    }


  /*
 ******************************************************************************
  Name:         getFormByKey
  Purpose:      Get a form object by supplying its key.
  Parameters:   one_formKey     -   input
                one_dreadinfo   -   input

  Returns:      the form object
  Raises:       AlleviaServerException when the call fails
 ******************************************************************************
 */
    @Override
    public DForm getFormByKey(long one_formKey, DReadInfo one_dreadinfo) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        DForm dform = null;
        boolean transaction_failed = true;
        Exception e = null;
        // Counts from -1 so that the first pass runs at once without a pause.
        for (int i = -1; transaction_failed && i < ProxyFactoryAbstract.getRedoRetry(); i++)
        {
            if (i!=-1)
            {
                long time_to_sleep = getRandomInteger();
                EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try
                {
                    Thread.sleep(time_to_sleep);
                }
                catch(java.lang.InterruptedException exc)
                {
                    exc.printStackTrace();
                }
            }
            for (int j = 0; transaction_failed && j < MAX_RETRY; j++)
            {
                try
                {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(one_dreadinfo);
                    dform = port.getFormByKey(one_formKey, one_dreadinfo);
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dform);
                    // A null from the server or from the fix-up yields a null form.
                    dform = (dform != null && temp != null) ? dform.getClass().cast(temp) : null;
                    transaction_failed = false;
                }
                catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    e = dse;
                    String error_code = dse.getDError().getMessageId();
                    if(error_code == null)
                        error_code = "";
                    // Message ids 0501 and 0502 are the only server errors that are retried.
                    if (error_code.equalsIgnoreCase("0501")
                     || error_code.equalsIgnoreCase("0502"))
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
                        }
                        else
                        {
                            EventLog.logException(dse, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw dse;
                            }
                        }
                    }
                    else
                    {
                        throw dse;
                    }
                }
                catch (Exception ex)
                {
                    e = ex;
                    String error_message = ex.getMessage();
                    if (error_message == null)
                    {
                        error_message = "";
                    }
                    else
                    {
                        error_message = error_message.toUpperCase();
                    }

                    // Exceptions that are not server faults are retried only for the three
                    // upper-cased message markers.
                    if (error_message.indexOf("DATABASE DEAD LOCK") >=0
                     || error_message.indexOf("DATABASE TIMED OUT") >= 0
                     || error_message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
                        }
                        else
                        {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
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
        return dform;
    }


  /*
 ******************************************************************************
  Name:         getFormByName
  Purpose:      Get a form object by supplying its name.
  Parameters:   one_name      -   input
                one_define    -   input
                one_dreadinfo -   input

  Returns:      the form object
  Raises:       AlleviaServerException when the call fails
 ******************************************************************************
 */
    @Override
    public DForm getFormByName(String one_name, int one_define, DReadInfo one_dreadinfo) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        DForm dform = null;
        boolean transaction_failed = true;
        Exception e = null;
        // Same pass structure: one immediate pass, then getRedoRetry() redo passes, each preceded
        // by a pause.
        for (int i = -1; transaction_failed && i < ProxyFactoryAbstract.getRedoRetry(); i++)
        {
            if (i!=-1)
            {
                long time_to_sleep = getRandomInteger();
                EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try
                {
                    Thread.sleep(time_to_sleep);
                }
                catch(java.lang.InterruptedException exc)
                {
                    exc.printStackTrace();
                }
            }

            for (int j = 0; transaction_failed && j < MAX_RETRY; j++)
            {
                try
                {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(one_dreadinfo);
                    dform = port.getFormByName(one_name, one_define, one_dreadinfo);
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dform);
                    // Returns null when either the server reply or the fix-up result is null.
                    dform = (dform != null && temp != null) ? dform.getClass().cast(temp) : null;
                    transaction_failed = false;
                }
                catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    e = dse;
                    String error_code = dse.getDError().getMessageId();
                    if(error_code == null)
                        error_code = "";
                    if (error_code.equalsIgnoreCase("0501")
                     || error_code.equalsIgnoreCase("0502"))
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
                        }
                        else
                        {
                            EventLog.logException(dse, this, ". All retries have failed for this transaction..");
                            // The error reaches the caller only after all attempts in all passes
                            // have been used.
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw dse;
                            }
                        }
                    }
                    else
                    {
                        throw dse;
                    }
                }
                catch (Exception ex)
                {
                    e = ex;
                    String error_message = ex.getMessage();
                    if (error_message == null)
                    {
                        error_message = "";
                    }
                    else
                    {
                        error_message = error_message.toUpperCase();
                    }

                    if (error_message.indexOf("DATABASE DEAD LOCK") >=0
                     || error_message.indexOf("DATABASE TIMED OUT") >= 0
                     || error_message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
                        }
                        else
                        {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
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
        return dform;
    }


  /*
 ******************************************************************************
  Name:         getForms
  Purpose:      Get forms from database.
  Parameters:   one_dfilter     -   input
                one_dreadinfo   -   input

  Returns:      array of form objects
  Raises:       AlleviaServerException when the call fails
 ******************************************************************************
 */
    @Override
    public DForm [] getForms(DFilter one_dfilter, DReadInfo one_dreadinfo) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        DForm [] dform = null;
        boolean transaction_failed = true;
        Exception e = null;
        // The loop ends early as soon as one attempt succeeds, so later passes neither sleep nor
        // log.
        for (int i = -1; transaction_failed && i < ProxyFactoryAbstract.getRedoRetry(); i++)
        {
            if (i!=-1)
            {
                long time_to_sleep = getRandomInteger();
                EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try
                {
                    Thread.sleep(time_to_sleep);
                }
                catch(java.lang.InterruptedException exc)
                {
                    exc.printStackTrace();
                }
            }

            for (int j = 0; transaction_failed && j < MAX_RETRY; j++)
            {
                try
                {
                    // The filter is prepared before the read info, matching the order used in
                    // getFlowLots and getFlowLotCount.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(one_dfilter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(one_dreadinfo);
                    dform = port.getForms(one_dfilter, one_dreadinfo);
                    Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dform);
                    // The cast goes through the array's runtime class, so the fix-up must return a
                    // DForm array.
                    dform = (dform != null && temp != null) ? dform.getClass().cast(temp) : null;
                    transaction_failed = false;
                }
                catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
                {
                    AlleviaServerException dse = ex.getFaultInfo();
                    e = dse;
                    String error_code = dse.getDError().getMessageId();
                    if(error_code == null)
                        error_code = "";
                    if (error_code.equalsIgnoreCase("0501")
                     || error_code.equalsIgnoreCase("0502"))
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
                        }
                        else
                        {
                            EventLog.logException(dse, this, ". All retries have failed for this transaction..");
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
                            {
                                throw dse;
                            }
                        }
                    }
                    else
                    {
                        throw dse;
                    }
                }
                catch (Exception ex)
                {
                    e = ex;
                    String error_message = ex.getMessage();
                    if (error_message == null)
                    {
                        error_message = "";
                    }
                    else
                    {
                        error_message = error_message.toUpperCase();
                    }

                    // A null message was mapped to "" above, so exceptions without a message are
                    // always rethrown immediately.
                    if (error_message.indexOf("DATABASE DEAD LOCK") >=0
                     || error_message.indexOf("DATABASE TIMED OUT") >= 0
                     || error_message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
                        if (j < MAX_RETRY -1)
                        {
                            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
                        }
                        else
                        {
                            EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            // An exception on the last inner attempt of an earlier pass is only
                            // logged. It is kept in e for the next pass's log entry.
                            if (i==ProxyFactoryAbstract.getRedoRetry() -1)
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
        return dform;
    }
}
