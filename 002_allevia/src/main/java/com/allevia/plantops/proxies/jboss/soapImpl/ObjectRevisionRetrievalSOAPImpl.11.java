package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP proxy for the object revision retrieval service. Each call goes to the
 * remote port and is retried on transient database errors.
 */
public class ObjectRevisionRetrievalSOAPImpl implements ObjectRevisionRetrieval, IServiceSOAPImpl {

    private static final String RETRY_CONDITION_LOCK = "0501";

    private static final String RETRY_CONDITION_TIMEOUT = "0502";

    private static final String RETRY_MESSAGE_DEAD_LOCK = "DATABASE DEAD LOCK";

    private static final String RETRY_MESSAGE_TIMED_OUT = "DATABASE TIMED OUT";

    private static final String JBOSS_MARSHALLING_EXCEPTION_CONDITION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";

    private static int MAX_RETRY = 4;

    private boolean loggedIn = false;

    private com.allevia.plantops.common.services.objectrevisionretrieval.ObjectRevisionRetrieval port;

    @Override
    public DTemplateRecipe[] getTemplateRecipeRevisions(long referenceId, short revisionType, int maxRevisions,
            DReadInfo readInfo) throws AlleviaServerException {
        // Every call requires a prior login. A RuntimeException is thrown before any remote
        // attempt is made.
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        DTemplateRecipe[] retVal = null;
        int redoRetry = -1;
        boolean calledSuccess = false;
        // Holds the most recent failure, so the redo log at the top of the next pass can report
        // what caused it.
        Exception ex = null;
        // Two-level retry. The outer redo loop runs ProxyFactoryAbstract.getRedoRetry() + 1
        // passes, because redoRetry starts at -1. Each pass makes up to MAX_RETRY attempts. With
        // getRedoRetry() = 2 there are three passes (redoRetry -1, 0, 1), so up to 12 remote
        // calls. If getRedoRetry() returns a negative value, the port is never called and null is
        // returned.
        while (!calledSuccess && redoRetry < ProxyFactoryAbstract.getRedoRetry()) {
            // The first pass runs immediately. Every later pass first logs the last captured
            // exception and waits a random delay, so that concurrent callers retrying after the
            // same lock do not collide again at once.
            if (redoRetry != -1) {
                long randomSleep = getRandomInteger();
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.("
                        + randomSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(randomSleep);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            // The inner attempt budget is read from the static MAX_RETRY on every pass, so each
            // redo pass gets the full four attempts.
            int maxTry = MAX_RETRY;
            int retry = 0;
            while (!calledSuccess && retry < maxTry) {
                try {
                    // The request's arrays are adjusted before every attempt, including retries,
                    // because the same readInfo object is sent again each time.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    retVal = port.getTemplateRecipeRevisions(referenceId, revisionType, maxRevisions, readInfo);
                    Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // The result is null when the server returns null or when the client-side fix
                    // yields null. Otherwise the fixed object is cast back to the array's runtime
                    // class.
                    retVal = (retVal != null && fixed != null) ? (DTemplateRecipe[]) retVal.getClass().cast(fixed) : null;
                    calledSuccess = true;
                } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    // The SOAP fault wraps the service's own AlleviaServerException. The retry
                    // decision and the rethrow use that unwrapped exception, so callers see the
                    // service type and not the port's fault type.
                    AlleviaServerException swe = (AlleviaServerException) e.getFaultInfo();
                    ex = swe;
                    // A null message id is treated as empty, and an empty id matches neither retry
                    // code. The fault is then rethrown at once rather than retried.
                    String reason = swe.getDError().getMessageId();
                    reason = (reason == null) ? "" : reason;
                    // Only message ids "0501" and "0502" are retried. Any other server fault ends
                    // the call on the first attempt.
                    if (reason.equalsIgnoreCase(RETRY_CONDITION_LOCK) || reason.equalsIgnoreCase(RETRY_CONDITION_TIMEOUT)) {
                        // Attempts before the last in a pass only log and loop. The retry + 1 in
                        // the message is the number of the re-execution about to happen.
                        if (retry < maxTry - 1) {
                            EventLog.logException(swe, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " time(s).");
                        } else {
                            EventLog.logException(swe, this, ". All retries have failed for this transaction..");
                            // A retryable failure is rethrown only when the last inner attempt of
                            // the last redo pass fails, which is when redoRetry equals
                            // getRedoRetry() - 1. On earlier passes it falls through so the outer
                            // loop can sleep and start a fresh pass. With getRedoRetry() = 0 the
                            // only pass has redoRetry -1, so the error is rethrown after the
                            // fourth attempt.
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw swe;
                            }
                        }
                    } else {
                        throw swe;
                    }
                } catch (Exception e) {

                    ex = e;

                    // Other exceptions are classified by their message text. The text is
                    // upper-cased first, so the constant substrings match regardless of case. A
                    // null message becomes empty and is never retried.
                    String errorMessage = e.getMessage();
                    errorMessage = (errorMessage == null) ? "" : errorMessage.toUpperCase();
                    int index1 = errorMessage.indexOf(RETRY_MESSAGE_DEAD_LOCK);
                    int index2 = errorMessage.indexOf(RETRY_MESSAGE_TIMED_OUT);
                    // An IllegalStateException name inside the message is retried in the same way
                    // as a database lock or timeout.
                    int index3 = errorMessage.indexOf(JBOSS_MARSHALLING_EXCEPTION_CONDITION);
                    // errorMessage can have either of database locked or
                    // database timed out message

                    if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        } // End If

                    } else {
                        // Any exception whose message matches none of the three patterns
                        // propagates immediately, with no further attempts in either loop.
                        throw e;
                    }
                }
                // This is reached only after a retryable failure that was not rethrown. A success
                // has already set calledSuccess, and this increment does not change the result.
                retry++;
            } // End While
            redoRetry++;
        } // End While
        // The result is non-null only when an attempt succeeded and both the server response and
        // the fixed array were non-null.
        return retVal;
    }

    /**
     * Same two-level retry and classification as getTemplateRecipeRevisions, applied to test
     * definition revisions.
     */
    @Override
    public DTestDefinition[] getTestDefinitionRevisions(long referenceId, short revisionType, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException {
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        DTestDefinition[] retVal = null;
        int redoRetry = -1;
        boolean calledSuccess = false;
        Exception ex = null;
        // Runs getRedoRetry() + 1 passes. Only the first pass skips the random sleep.
        while (!calledSuccess && redoRetry < ProxyFactoryAbstract.getRedoRetry()) {
            if (redoRetry != -1) {
                long randomSleep = getRandomInteger();
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.("
                        + randomSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(randomSleep);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            int maxTry = MAX_RETRY;
            int retry = 0;
            while (!calledSuccess && retry < maxTry) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    retVal = port.getTestDefinitionRevisions(referenceId, revisionType, maxRevisions, readInfo);
                    Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    retVal = (retVal != null && fixed != null) ? (DTestDefinition[]) retVal.getClass().cast(fixed) : null;
                    calledSuccess = true;
                } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    AlleviaServerException swe = (AlleviaServerException) e.getFaultInfo();
                    ex = swe;
                    // A null message id becomes empty, so the fault is rethrown without a retry.
                    String reason = swe.getDError().getMessageId();
                    reason = (reason == null) ? "" : reason;
                    if (reason.equalsIgnoreCase(RETRY_CONDITION_LOCK) || reason.equalsIgnoreCase(RETRY_CONDITION_TIMEOUT)) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(swe, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " time(s).");
                        } else {
                            EventLog.logException(swe, this, ". All retries have failed for this transaction..");
                            // Rethrow only on the final redo pass. Earlier passes fall through to
                            // a sleep and a fresh set of attempts.
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw swe;
                            }
                        }
                    } else {
                        throw swe;
                    }
                } catch (Exception e) {

                    ex = e;

                    String errorMessage = e.getMessage();
                    // The match is case-insensitive on the message. A null message never qualifies
                    // for a retry.
                    errorMessage = (errorMessage == null) ? "" : errorMessage.toUpperCase();
                    int index1 = errorMessage.indexOf(RETRY_MESSAGE_DEAD_LOCK);
                    int index2 = errorMessage.indexOf(RETRY_MESSAGE_TIMED_OUT);
                    int index3 = errorMessage.indexOf(JBOSS_MARSHALLING_EXCEPTION_CONDITION);
                    // errorMessage can have either of database locked or
                    // database timed out message

                    if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        } // End If
                    } else {
                        throw e;
                    }
                }
                retry++;
            } // End While
            redoRetry++;
        } // End While
        return retVal;
    }

    /**
     * Same retry scheme, applied to UDA definition revisions.
     */
    @Override
    public DUDADefinition[] getUDADefinitionRevisions(long referenceId, short revisionType, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException {
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        DUDADefinition[] retVal = null;
        int redoRetry = -1;
        boolean calledSuccess = false;
        Exception ex = null;
        // Runs getRedoRetry() + 1 passes of up to MAX_RETRY attempts each.
        while (!calledSuccess && redoRetry < ProxyFactoryAbstract.getRedoRetry()) {
            if (redoRetry != -1) {
                long randomSleep = getRandomInteger();
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.("
                        + randomSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(randomSleep);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            int maxTry = MAX_RETRY;
            int retry = 0;
            while (!calledSuccess && retry < maxTry) {
                try {
                    // Repeated on each attempt because readInfo is resent every time.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    retVal = port.getUDADefinitionRevisions(referenceId, revisionType, maxRevisions, readInfo);
                    Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    retVal = (retVal != null && fixed != null) ? (DUDADefinition[]) retVal.getClass().cast(fixed) : null;
                    calledSuccess = true;
                } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    AlleviaServerException swe = (AlleviaServerException) e.getFaultInfo();
                    ex = swe;
                    // A null message id is never retryable.
                    String reason = swe.getDError().getMessageId();
                    reason = (reason == null) ? "" : reason;
                    if (reason.equalsIgnoreCase(RETRY_CONDITION_LOCK) || reason.equalsIgnoreCase(RETRY_CONDITION_TIMEOUT)) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(swe, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " time(s).");
                        } else {
                            EventLog.logException(swe, this, ". All retries have failed for this transaction..");
                            // Only the last redo pass lets an exhausted retryable failure escape.
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw swe;
                            }
                        }
                    } else {
                        throw swe;
                    }
                } catch (Exception e) {

                    ex = e;

                    String errorMessage = e.getMessage();
                    errorMessage = (errorMessage == null) ? "" : errorMessage.toUpperCase();
                    int index1 = errorMessage.indexOf(RETRY_MESSAGE_DEAD_LOCK);
                    int index2 = errorMessage.indexOf(RETRY_MESSAGE_TIMED_OUT);
                    int index3 = errorMessage.indexOf(JBOSS_MARSHALLING_EXCEPTION_CONDITION);
                    // errorMessage can have either of database locked or
                    // database timed out message

                    if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        } // End If
                    } else {
                        throw e;
                    }
                }
                retry++;
            } // End While
            redoRetry++;
        } // End While
        return retVal;
    }

    /**
     * Same retry scheme, applied to unit of measure revisions.
     */
    @Override
    public DUnitOfMeasure[] getUnitOfMeasureRevisions(long referenceId, short revisionType, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException {
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        DUnitOfMeasure[] retVal = null;
        int redoRetry = -1;
        boolean calledSuccess = false;
        Exception ex = null;
        // Runs getRedoRetry() + 1 passes. A random sleep comes before every pass after the first.
        while (!calledSuccess && redoRetry < ProxyFactoryAbstract.getRedoRetry()) {
            if (redoRetry != -1) {
                long randomSleep = getRandomInteger();
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.("
                        + randomSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(randomSleep);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            int maxTry = MAX_RETRY;
            int retry = 0;
            while (!calledSuccess && retry < maxTry) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    retVal = port.getUnitOfMeasureRevisions(referenceId, revisionType, maxRevisions, readInfo);
                    Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // Null from the server or from the fix step yields a null result.
                    retVal = (retVal != null && fixed != null) ? (DUnitOfMeasure[]) retVal.getClass().cast(fixed) : null;
                    calledSuccess = true;
                } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    AlleviaServerException swe = (AlleviaServerException) e.getFaultInfo();
                    ex = swe;
                    String reason = swe.getDError().getMessageId();
                    reason = (reason == null) ? "" : reason;
                    if (reason.equalsIgnoreCase(RETRY_CONDITION_LOCK) || reason.equalsIgnoreCase(RETRY_CONDITION_TIMEOUT)) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(swe, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " time(s).");
                        } else {
                            EventLog.logException(swe, this, ". All retries have failed for this transaction..");
                            // An exhausted retryable failure is rethrown only on the final redo
                            // pass.
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw swe;
                            }
                        }
                    } else {
                        throw swe;
                    }
                } catch (Exception e) {

                    ex = e;

                    String errorMessage = e.getMessage();
                    // A null message never matches, so it is rethrown at once.
                    errorMessage = (errorMessage == null) ? "" : errorMessage.toUpperCase();
                    int index1 = errorMessage.indexOf(RETRY_MESSAGE_DEAD_LOCK);
                    int index2 = errorMessage.indexOf(RETRY_MESSAGE_TIMED_OUT);
                    int index3 = errorMessage.indexOf(JBOSS_MARSHALLING_EXCEPTION_CONDITION);
                    // errorMessage can have either of database locked or
                    // database timed out message

                    if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        } // End If
                    } else {
                        throw e;
                    }
                }
                retry++;
            } // End While
            redoRetry++;
        } // End While
        return retVal;
    }

    /**
     * Same retry scheme, applied to user group revisions.
     */
    @Override
    public DUserGroup[] getUserGroupRevisions(long referenceId, short revisionType, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException {
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        DUserGroup[] retVal = null;
        int redoRetry = -1;
        boolean calledSuccess = false;
        Exception ex = null;
        // Runs getRedoRetry() + 1 passes of up to MAX_RETRY attempts.
        while (!calledSuccess && redoRetry < ProxyFactoryAbstract.getRedoRetry()) {
            if (redoRetry != -1) {
                long randomSleep = getRandomInteger();
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.("
                        + randomSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(randomSleep);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            int maxTry = MAX_RETRY;
            int retry = 0;
            while (!calledSuccess && retry < maxTry) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    retVal = port.getUserGroupRevisions(referenceId, revisionType, maxRevisions, readInfo);
                    Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    retVal = (retVal != null && fixed != null) ? (DUserGroup[]) retVal.getClass().cast(fixed) : null;
                    calledSuccess = true;
                } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    AlleviaServerException swe = (AlleviaServerException) e.getFaultInfo();
                    ex = swe;
                    // A null message id is not retried.
                    String reason = swe.getDError().getMessageId();
                    reason = (reason == null) ? "" : reason;
                    if (reason.equalsIgnoreCase(RETRY_CONDITION_LOCK) || reason.equalsIgnoreCase(RETRY_CONDITION_TIMEOUT)) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(swe, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " time(s).");
                        } else {
                            EventLog.logException(swe, this, ". All retries have failed for this transaction..");
                            // Rethrown only when both the attempt budget and the redo budget are
                            // used up.
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw swe;
                            }
                        }
                    } else {
                        throw swe;
                    }
                } catch (Exception e) {

                    ex = e;

                    String errorMessage = e.getMessage();
                    // The message text is upper-cased before the substring checks.
                    errorMessage = (errorMessage == null) ? "" : errorMessage.toUpperCase();
                    int index1 = errorMessage.indexOf(RETRY_MESSAGE_DEAD_LOCK);
                    int index2 = errorMessage.indexOf(RETRY_MESSAGE_TIMED_OUT);
                    int index3 = errorMessage.indexOf(JBOSS_MARSHALLING_EXCEPTION_CONDITION);
                    // errorMessage can have either of database locked or
                    // database timed out message

                    if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        } // End If
                    } else {
                        throw e;
                    }
                }
                retry++;
            } // End While
            redoRetry++;
        } // End While
        return retVal;
    }

    /**
     * Same retry scheme, applied to user revisions.
     */
    @Override
    public DUser[] getUserRevisions(long referenceId, short revisionType, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException {
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        DUser[] retVal = null;
        int redoRetry = -1;
        boolean calledSuccess = false;
        Exception ex = null;
        // Runs getRedoRetry() + 1 passes. The first pass starts without a delay.
        while (!calledSuccess && redoRetry < ProxyFactoryAbstract.getRedoRetry()) {
            if (redoRetry != -1) {
                long randomSleep = getRandomInteger();
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.("
                        + randomSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(randomSleep);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            int maxTry = MAX_RETRY;
            int retry = 0;
            while (!calledSuccess && retry < maxTry) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    retVal = port.getUserRevisions(referenceId, revisionType, maxRevisions, readInfo);
                    Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // Null from the server or from the fix step yields a null result.
                    retVal = (retVal != null && fixed != null) ? (DUser[]) retVal.getClass().cast(fixed) : null;
                    calledSuccess = true;
                } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    AlleviaServerException swe = (AlleviaServerException) e.getFaultInfo();
                    ex = swe;
                    // A null message id is not retried.
                    String reason = swe.getDError().getMessageId();
                    reason = (reason == null) ? "" : reason;
                    if (reason.equalsIgnoreCase(RETRY_CONDITION_LOCK) || reason.equalsIgnoreCase(RETRY_CONDITION_TIMEOUT)) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(swe, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " time(s).");
                        } else {
                            EventLog.logException(swe, this, ". All retries have failed for this transaction..");
                            // An exhausted retryable failure escapes only on the last redo pass.
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw swe;
                            }
                        }
                    } else {
                        throw swe;
                    }
                } catch (Exception e) {

                    ex = e;

                    String errorMessage = e.getMessage();
                    // A null message becomes empty and is rethrown immediately.
                    errorMessage = (errorMessage == null) ? "" : errorMessage.toUpperCase();
                    int index1 = errorMessage.indexOf(RETRY_MESSAGE_DEAD_LOCK);
                    int index2 = errorMessage.indexOf(RETRY_MESSAGE_TIMED_OUT);
                    int index3 = errorMessage.indexOf(JBOSS_MARSHALLING_EXCEPTION_CONDITION);
                    // errorMessage can have either of database locked or
                    // database timed out message

                    if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
                        if (retry < maxTry - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        } // End If
                    } else {
                        throw e;
                    }
                }
                retry++;
            } // End While
            redoRetry++;
        } // End While
        return retVal;
    }

}
