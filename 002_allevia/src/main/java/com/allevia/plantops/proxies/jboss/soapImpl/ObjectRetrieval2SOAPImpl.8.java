package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DControlRecipe;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

// Wraps the object retrieval web service, adding login checks and retry handling around each remote call.
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl {

    /**
     * Number of attempts in each redo round. Each round tries the remote call this many times in a
     * row with no pause between attempts.
     */
    private static int MAX_RETRY = 4;
    /**
     * Every public call checks this flag first and refuses to run while it is false. The remote
     * call and all retry handling are skipped.
     */
    private boolean loggedIn = false;
    /**
     * Generated web service port that performs the remote call. It is used directly, so it must be
     * set before any call runs.
     */
    private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;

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


}
