package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

// Remote lookup methods; each retries a failed server call and pauses a random time
// before every further redo round.
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl {

	/**
	 * Attempts per redo round. Changing it changes the total number of calls, which is (redo count
	 * + 1) × MAX_RETRY.
	 */
	private static int MAX_RETRY = 4;
	/**
	 * Set elsewhere. While false, every lookup method throws before touching the port.
	 */
	private boolean loggedIn = false;

    /**
     * Generated service port used for every remote call. It must be set before any lookup runs.
     */
    private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;

    @Override
    public DMasterRecipe getMasterRecipeByName(String name, DReadInfo readInfo) throws AlleviaServerException {

        // Every call requires a prior login, and this check comes before any server contact.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Holds the error from the latest failed attempt, so the redo log can report what caused
        // the new round.
        Exception __exception = null;
        // Outer redo loop: round -1 is the first pass and has no pause, and each later round
        // starts with a random pause. With MAX_RETRY 4 and a redo count of 2, rounds -1, 0 and 1
        // allow up to 12 server calls and 2 pauses.
        for (int i = -1; i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                long randomInt = getRandomInteger();

                // Logs the last stored error before the pause. That error is whichever fault or
                // exception ended the previous round.
                EventLog.logException(__exception,
                        this,
                        " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." +
                                "(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(randomInt);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Inner loop: up to MAX_RETRY quick attempts with no delay between them. Only the last
            // attempt of the last redo round may rethrow a retriable error. An earlier round that
            // runs out of attempts moves on to the next paused round.
            for (int j = 0; j < MAX_RETRY; j++) {
                try {
                    // The read info is prepared for the server before every attempt, including
                    // each retry.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

                    Object __return = port.getMasterRecipeByName(name, readInfo);

                    // Converts the server result into client form before it is returned.
                    Object fixedReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(__return);

                    // The converted value is cast to the runtime class of the raw result. If
                    // either the raw or the converted value is null, the caller gets null.
                    __return = __return != null && fixedReturn != null ? (DMasterRecipe) __return.getClass().cast(fixedReturn) : null;

                    return (DMasterRecipe) __return;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
                    // The client-side fault carried in the wrapper is what gets logged, stored for
                    // the redo log, and thrown. The wrapper itself is never thrown.
                    AlleviaServerException faultInfo = dse.getFaultInfo();
                    __exception = faultInfo;

                    String messageId = faultInfo.getDError().getMessageId();
                    // A null id becomes empty so the comparisons below cannot throw. An empty id
                    // then takes the rethrow branch.
                    messageId = messageId==null?"":messageId;

                    // Only these two message ids count as retriable server faults. Any other id,
                    // or a missing one, is rethrown at once without logging.
                    if (messageId.equalsIgnoreCase("0501") ||messageId.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " time(s)." );
                        } else {
                            EventLog.logException(faultInfo, this, ". All retries have failed for this " +
                                    "transaction..");
                            // The redo count is read again here. A round that is not the last one
                            // swallows the error, and the outer loop carries on after a pause.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw faultInfo;
                            }
                        }
                    } else {
                        throw faultInfo;
                    }

                } catch (Exception e) {

                    __exception = e;

                    String message = e.getMessage();
                    // The message is upper-cased so the substring checks below ignore case. A null
                    // message becomes empty, matches none of them, and is rethrown.
                    message = message==null?"":message.toUpperCase();

                    // Non-fault failures are retried only when their text names a deadlock, a
                    // timeout or an IllegalStateException. Everything else propagates on the first
                    // attempt.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " times." );
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this " +
                                    "transaction..");
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }


                }
            }
        }

        // With a fixed redo count this line is reached only when that count is below zero, because
        // the outer loop then never runs. In every other case each path either returns or throws.
        return null;
    }

    @Override
	public DMasterRecipe[] getMasterRecipes(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {

        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        Exception __exception = null;
        // The same two-level retry applies here: one unpaused pass, then redo rounds, each
        // starting with a random pause.
        for (int i = -1; i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                long randomInt = getRandomInteger();

                EventLog.logException(__exception,
                        this,
                        " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." +
                                "(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(randomInt);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; j < MAX_RETRY; j++) {
                try {
                    // The filter and the read info are both converted for the server before each
                    // attempt, and the filter is converted first.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

                    Object __return = port.getMasterRecipes(filter, readInfo);

                    Object fixedReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(__return);

                    // An array result is cast back to its own runtime array type. A null from
                    // either step gives null, not an empty array.
                    __return = __return != null && fixedReturn != null ? (DMasterRecipe[]) __return.getClass().cast(fixedReturn) : null;

                    return (DMasterRecipe[]) __return;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
                    AlleviaServerException faultInfo = dse.getFaultInfo();
                    __exception = faultInfo;

                    String messageId = faultInfo.getDError().getMessageId();
                    messageId = messageId==null?"":messageId;

                    // Only ids 0501 and 0502 are retried. Other ids propagate immediately.
                    if (messageId.equalsIgnoreCase("0501") ||messageId.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " time(s)." );
                        } else {
                            EventLog.logException(faultInfo, this, ". All retries have failed for this " +
                                    "transaction..");
                            // Earlier redo rounds swallow the final failure and pause before
                            // trying again.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw faultInfo;
                            }
                        }
                    } else {
                        throw faultInfo;
                    }

                } catch (Exception e) {

                    __exception = e;

                    String message = e.getMessage();
                    message = message==null?"":message.toUpperCase();

                    // Retries are decided by message text, checked in upper case.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " times." );
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this " +
                                    "transaction..");
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }


                }
            }
        }

        // Reached only with a negative redo count.
        return null;
    }

    @Override
	public DNamedPath[] getNamedPathByConnectionKeys(long[] keys) throws AlleviaServerException {

        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        Exception __exception = null;
        for (int i = -1; i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                long randomInt = getRandomInteger();

                EventLog.logException(__exception,
                        this,
                        " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." +
                                "(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(randomInt);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; j < MAX_RETRY; j++) {
                try {
                    // Unlike the other methods, this one uses the converted argument, because a
                    // primitive array has to be replaced rather than changed in place.
                    Object fixedArg = FixArrayWithNullElement.fixObjectArraysAttributesForServer(keys);
                    // A null or unconvertible key array is replaced by an empty one, so the server
                    // never receives null. The reassignment also means later attempts resend the
                    // already converted array.
                    keys = keys != null && fixedArg != null ? (long[]) keys.getClass().cast(fixedArg) : new long[0];

                    Object __return = port.getNamedPathByConnectionKeys(keys);

                    Object fixedReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(__return);

                    // Same null rule as the single-object lookups. A null raw or converted result
                    // gives null, not an empty array.
                    __return = __return != null && fixedReturn != null ? (DNamedPath[]) __return.getClass().cast(fixedReturn) : null;

                    return (DNamedPath[]) __return;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
                    AlleviaServerException faultInfo = dse.getFaultInfo();
                    __exception = faultInfo;

                    String messageId = faultInfo.getDError().getMessageId();
                    messageId = messageId==null?"":messageId;

                    // Same retriable ids as the other methods. Other ids rethrow at once.
                    if (messageId.equalsIgnoreCase("0501") ||messageId.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " time(s)." );
                        } else {
                            EventLog.logException(faultInfo, this, ". All retries have failed for this " +
                                    "transaction..");
                            // Rethrow happens only after the final attempt of the final redo
                            // round.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw faultInfo;
                            }
                        }
                    } else {
                        throw faultInfo;
                    }

                } catch (Exception e) {

                    __exception = e;

                    String message = e.getMessage();
                    message = message==null?"":message.toUpperCase();

                    // Same text-based retry rule for non-fault exceptions.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " times." );
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this " +
                                    "transaction..");
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }


                }
            }
        }

        // Reached only with a negative redo count, as in the other methods.
        return null;
    }

    @Override
	public DNamedPath getNamedPathByKey(long key, DReadInfo readInfo) throws AlleviaServerException {

        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        Exception __exception = null;
        for (int i = -1; i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                long randomInt = getRandomInteger();

                EventLog.logException(__exception,
                        this,
                        " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." +
                                "(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(randomInt);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; j < MAX_RETRY; j++) {
                try {
                    // Only the read info is converted. The primitive key is passed as is.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

                    Object __return = port.getNamedPathByKey(key, readInfo);

                    Object fixedReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(__return);

                    // Cast back to the raw result's class. If either value is null, the result is
                    // null.
                    __return = __return != null && fixedReturn != null ? (DNamedPath) __return.getClass().cast(fixedReturn) : null;

                    return (DNamedPath) __return;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
                    AlleviaServerException faultInfo = dse.getFaultInfo();
                    __exception = faultInfo;

                    String messageId = faultInfo.getDError().getMessageId();
                    messageId = messageId==null?"":messageId;

                    // Same retriable id rule as above.
                    if (messageId.equalsIgnoreCase("0501") ||messageId.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " time(s)." );
                        } else {
                            EventLog.logException(faultInfo, this, ". All retries have failed for this " +
                                    "transaction..");
                            // The final throw happens only in the last redo round.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw faultInfo;
                            }
                        }
                    } else {
                        throw faultInfo;
                    }

                } catch (Exception e) {

                    __exception = e;

                    String message = e.getMessage();
                    message = message==null?"":message.toUpperCase();

                    // Same retriable text markers as above.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " times." );
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this " +
                                    "transaction..");
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }


                }
            }
        }

        // Reached only with a negative redo count.
        return null;
    }

    @Override
	public DNamedPath[] getNamedPaths(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {

        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        Exception __exception = null;
        for (int i = -1; i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                long randomInt = getRandomInteger();

                EventLog.logException(__exception,
                        this,
                        " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." +
                                "(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(randomInt);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; j < MAX_RETRY; j++) {
                try {
                    // The filter is converted before the read info on every attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

                    Object __return = port.getNamedPaths(filter, readInfo);

                    Object fixedReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(__return);

                    // A null raw or converted array yields null.
                    __return = __return != null && fixedReturn != null ? (DNamedPath[]) __return.getClass().cast(fixedReturn) : null;

                    return (DNamedPath[]) __return;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
                    AlleviaServerException faultInfo = dse.getFaultInfo();
                    __exception = faultInfo;

                    String messageId = faultInfo.getDError().getMessageId();
                    messageId = messageId==null?"":messageId;

                    // Non-matching ids propagate without any retry.
                    if (messageId.equalsIgnoreCase("0501") ||messageId.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " time(s)." );
                        } else {
                            EventLog.logException(faultInfo, this, ". All retries have failed for this " +
                                    "transaction..");
                            // Earlier rounds fall through to a paused redo.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw faultInfo;
                            }
                        }
                    } else {
                        throw faultInfo;
                    }

                } catch (Exception e) {

                    __exception = e;

                    String message = e.getMessage();
                    message = message==null?"":message.toUpperCase();

                    // Text match after upper-casing; a null message is not retried.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " times." );
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this " +
                                    "transaction..");
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }


                }
            }
        }

        // Reached only with a negative redo count.
        return null;
    }

    @Override
	public DObjectStateHistory[] getObjectStateHistories(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {

        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        Exception __exception = null;
        for (int i = -1; i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                long randomInt = getRandomInteger();

                EventLog.logException(__exception,
                        this,
                        " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." +
                                "(" + randomInt + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(randomInt);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; j < MAX_RETRY; j++) {
                try {
                    // The filter and the read info are converted on every attempt, because each
                    // retry repeats the whole call.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

                    Object __return = port.getObjectStateHistories(filter, readInfo);

                    Object fixedReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(__return);

                    // The result is cast to the raw array's runtime class. If either value is
                    // null, the method returns null.
                    __return = __return != null && fixedReturn != null ? (DObjectStateHistory[]) __return.getClass().cast(fixedReturn) : null;

                    return (DObjectStateHistory[]) __return;
                } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
                    AlleviaServerException faultInfo = dse.getFaultInfo();
                    __exception = faultInfo;

                    String messageId = faultInfo.getDError().getMessageId();
                    messageId = messageId==null?"":messageId;

                    // Only these ids trigger quick retries.
                    if (messageId.equalsIgnoreCase("0501") ||messageId.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " time(s)." );
                        } else {
                            EventLog.logException(faultInfo, this, ". All retries have failed for this " +
                                    "transaction..");
                            // The final fault is thrown only after the last redo round.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw faultInfo;
                            }
                        }
                    } else {
                        throw faultInfo;
                    }

                } catch (Exception e) {

                    __exception = e;

                    String message = e.getMessage();
                    message = message==null?"":message.toUpperCase();

                    // Other exception texts are rethrown at once.
                    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            message.indexOf("DATABASE TIMED OUT") >= 0 ||
                            message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is " +
                                    "being re-executed " + (j + 1) + " times." );
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this " +
                                    "transaction..");
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }


                }
            }
        }

        // Reached only with a negative redo count.
        return null;
    }

}
