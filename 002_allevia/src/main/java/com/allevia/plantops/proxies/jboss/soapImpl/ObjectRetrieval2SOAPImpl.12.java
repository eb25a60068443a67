package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DInventoryBatch;
import com.allevia.plantops.common.dataobjects.DInventoryContainerHistory;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Publically accessible interface to remote server.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl {

    // maximum number of retries when deadlocks are encountered
    private static int MAX_RETRY = 4;

    /**
     * Every public method checks this flag first and throws before any call reaches the port.
     */
    private boolean loggedIn = false;

    /**
     * Generated service endpoint. Its AlleviaServerException is a different type from the common
     * one, so each method unwraps it with getFaultInfo.
     */
    private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;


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

}
