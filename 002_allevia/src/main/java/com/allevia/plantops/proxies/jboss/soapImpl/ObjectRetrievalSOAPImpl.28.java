package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import java.util.Random;

/**
 * Each method wraps one call on the SOAP port in two nested retry loops. The inner loop makes up
 * to MAX_RETRY attempts back to back. The outer loop repeats that batch, with a random pause
 * between batches, up to ProxyFactoryAbstract.getRedoRetry() more times.
 */
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl {
	/**
	 * This is the number of back-to-back attempts in one batch. The give-up checks compare
	 * retryCount with MAX_RETRY - 1, so changing this value also moves the point where an
	 * exception may escape.
	 */
	private static int MAX_RETRY = 4;
	private	com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;
    /**
     * Every public method checks this flag before touching the port and throws RuntimeException
     * while it is false. No call reaches the server in that case.
     */
    private boolean loggedIn = false;
    
    @Override
    public DWorkOrder[] getWorkOrders(DFilter query, short instanceType, DReadInfo readInfo) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // Starting at -1 makes the first batch run without a pause. It also means the outer loop
        // runs getRedoRetry() + 1 batches. With a redo retry of 2, trycount takes the values -1, 0
        // and 1, giving 3 batches of 4 attempts, so at most 12 calls.
        int trycount = -1;
        int retryCount;
        boolean issueCall = true;
        DWorkOrder[] dResult = null;
        // This holds the last failure so the next batch can log it before pausing. It is only read
        // when trycount is not -1, and by then a failure has always been recorded.
        Exception catchedException = null;
        while (issueCall && ((trycount < ProxyFactoryAbstract.getRedoRetry()))) {
        	// A pause only happens before a repeat batch. Reaching this point means the previous
        	// batch ended with every attempt failing on a retryable error.
        	if(trycount != -1) {
                //Log the failure and wait a random time before the redo
                long redoretrytime = getRandomInteger();
                EventLog.logException(catchedException, this, " Please ignore this error. This transaction is redo retry "+(trycount+1)+" times."+"("+redoretrytime+","+ProxyFactoryAbstract.getRedoRetry()+")");
        		try {
					// If the sleep is interrupted, Thread.sleep clears the interrupt flag. The
					// stack trace is printed and the next batch still runs.
					Thread.sleep(redoretrytime);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
            // The attempt counter restarts for every batch, so each batch gets the full MAX_RETRY
            // attempts.
            retryCount = 0;
            while (issueCall && (retryCount < MAX_RETRY)) {
                try {
                	// Both arguments are adjusted before every attempt, including repeats. Each
                	// attempt therefore sends them in the form the server expects.
                	FixArrayWithNullElement.fixObjectArraysAttributesForServer(query);
                	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    dResult = port.getWorkOrders(query, instanceType, readInfo);
                    //Fix the arrays Attributes recursively for the objects in cas necessary after request from server
                    Object test = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dResult);
                    // The client-side fix returns Object, so the value is cast back to the array's
                    // own class. The result is null when either the server answer or the fixed
                    // value is null.
                    dResult = (dResult != null && test != null) ? dResult.getClass().cast(test) : null;
                    // Clearing this flag ends both loops after the first successful call.
                    issueCall = false;
                }
                catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
                	// The domain exception is unwrapped here, and it is the one that gets
                	// rethrown. Callers therefore see the declared AlleviaServerException, not
                	// the SOAP wrapper.
                	AlleviaServerException e2 = e.getFaultInfo();
                    catchedException = e2;
                    String messageID = e2.getDError().getMessageId();
                    // A missing message id becomes an empty string. An empty id matches neither
                    // retryable code, so the fault is rethrown at once.
                    messageID = (messageID == null) ? "" : messageID;
                    //If error code is one of the different retry errors
                    if (messageID.equalsIgnoreCase("0501") || 
                    	messageID.equalsIgnoreCase("0502")) {
                        // A failed attempt that is not the last in its batch is logged and
                        // retried. After the last attempt the batch ends, and the error is thrown
                        // only during the final batch.
                        if (retryCount < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount + 1) + " time(s).");
                        }
                        else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            //If all retries have failed on the last redo, give up
                            if (trycount == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e2;
                            }
                        }
                    }
                    else {
                        // A fault with any other message id is not retried and is rethrown after
                        // the first attempt.
                        throw e2;
                    }
                }
                catch (Exception e) {
                	catchedException = e;
                    String errorMsg = e.getMessage();
                    // The message is upper-cased so the substring tests below ignore case. A null
                    // message becomes an empty string and is treated as not retryable.
                    errorMsg = (errorMsg == null) ? "" : errorMsg.toUpperCase();
                    //If error code is one of the different retry errors
                    if ((errorMsg.indexOf("DATABASE DEAD LOCK") >= 0) 
                    	|| (errorMsg.indexOf("DATABASE TIMED OUT") >= 0) 
                    	|| (errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (retryCount < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount + 1) + " times.");
                        }
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            //If all retries have failed on the last redo, give up
                            if (trycount == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    }
                    else {
                        throw e;
                    }
                }
                // Control reaches here only after a retryable failure that was not thrown. On
                // success the inner loop ends because issueCall is false.
                retryCount++;
            }
            trycount++;
        }
        // The method reaches this return only after a successful call, because the last retryable
        // failure of the last batch is thrown.
        return dResult;
    }

	@Override
	public boolean hasATRowData(String tablename, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        int trycount = -1;
        int retryCount;
        boolean issueCall = true;
        boolean dResult = false;
        Exception catchedException = null;
        // The number of batches and the attempts per batch are the same as in getWorkOrders.
        while (issueCall && ((trycount < ProxyFactoryAbstract.getRedoRetry()))) {
        	if(trycount != -1) {
                //Log the failure and wait a random time before the redo
                long redoretrytime = getRandomInteger();
                EventLog.logException(catchedException, this, " Please ignore this error. This transaction is redo retry "+(trycount+1)+" times."+"("+redoretrytime+","+ProxyFactoryAbstract.getRedoRetry()+")");
        		try {
					Thread.sleep(redoretrytime);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
            retryCount = 0;
            while (issueCall && (retryCount < MAX_RETRY)) {
                try {
                	FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    dResult = port.hasATRowData(tablename, info);
                    issueCall = false;
                }
                catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
                	AlleviaServerException e2 = e.getFaultInfo();
                    catchedException = e2;
                    String messageID = e2.getDError().getMessageId();
                    messageID = (messageID == null) ? "" : messageID;
                    //If error code is one of the different retry errors
                    if (messageID.equalsIgnoreCase("0501") || 
                    	messageID.equalsIgnoreCase("0502")) {
                        if (retryCount < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount + 1) + " time(s).");
                        }
                        else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            //If all retries have failed on the last redo, give up
                            if (trycount == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                // The error escapes only on the last attempt of the last batch.
                                throw e2;
                            }
                        }
                    }
                    else {
                        throw e2;
                    }
                }
                catch (Exception e) {
                	catchedException = e;
                    String errorMsg = e.getMessage();
                    errorMsg = (errorMsg == null) ? "" : errorMsg.toUpperCase();
                    //If error code is one of the different retry errors
                    if ((errorMsg.indexOf("DATABASE DEAD LOCK") >= 0) 
                    	|| (errorMsg.indexOf("DATABASE TIMED OUT") >= 0) 
                    	|| (errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (retryCount < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount + 1) + " times.");
                        }
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            //If all retries have failed on the last redo, give up
                            if (trycount == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    }
                    else {
                        throw e;
                    }
                }
                retryCount++;
            }
            trycount++;
        }
        return dResult;
	}

	@Override
	public boolean hasDCSInstanceData(String tagName, DReadInfo readInfo) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        int trycount = -1;
        int retryCount;
        boolean issueCall = true;
        boolean dResult = false;
        Exception catchedException = null;
        // The batches and attempts match the methods above, with the same random pause between
        // batches.
        while (issueCall && ((trycount < ProxyFactoryAbstract.getRedoRetry()))) {
        	if(trycount != -1) {
                //Log the failure and wait a random time before the redo
                long redoretrytime = getRandomInteger();
                EventLog.logException(catchedException, this, " Please ignore this error. This transaction is redo retry "+(trycount+1)+" times."+"("+redoretrytime+","+ProxyFactoryAbstract.getRedoRetry()+")");
        		try {
					Thread.sleep(redoretrytime);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
            retryCount = 0;
            while (issueCall && (retryCount < MAX_RETRY)) {
                try {
                	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    dResult = port.hasDCSInstanceData(tagName, readInfo);
                    issueCall = false;
                }
                catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
                	AlleviaServerException e2 = e.getFaultInfo();
                    catchedException = e2;
                    String messageID = e2.getDError().getMessageId();
                    messageID = (messageID == null) ? "" : messageID;
                    //If error code is one of the different retry errors
                    if (messageID.equalsIgnoreCase("0501") || 
                    	messageID.equalsIgnoreCase("0502")) {
                        if (retryCount < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount + 1) + " time(s).");
                        }
                        else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            //If all retries have failed on the last redo, give up
                            if (trycount == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                // The error escapes only on the last attempt of the last batch.
                                throw e2;
                            }
                        }
                    }
                    else {
                        throw e2;
                    }
                }
                catch (Exception e) {
                	catchedException = e;
                    String errorMsg = e.getMessage();
                    errorMsg = (errorMsg == null) ? "" : errorMsg.toUpperCase();
                    //If error code is one of the different retry errors
                    if ((errorMsg.indexOf("DATABASE DEAD LOCK") >= 0) 
                    	|| (errorMsg.indexOf("DATABASE TIMED OUT") >= 0) 
                    	|| (errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (retryCount < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount + 1) + " times.");
                        }
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            //If all retries have failed on the last redo, give up
                            if (trycount == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    }
                    else {
                        throw e;
                    }
                }
                retryCount++;
            }
            trycount++;
        }
        return dResult;
	}

	@Override
	public boolean[] hasUDAData(short[] entityTypes, DReadInfo readInfo) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        int trycount = -1;
        int retryCount;
        boolean issueCall = true;
        boolean[] dResult = null;
        Exception catchedException = null;
        while (issueCall && ((trycount < ProxyFactoryAbstract.getRedoRetry()))) {
        	if(trycount != -1) {
                //Log the failure and wait a random time before the redo
                long redoretrytime = getRandomInteger();
                EventLog.logException(catchedException, this, " Please ignore this error. This transaction is redo retry "+(trycount+1)+" times."+"("+redoretrytime+","+ProxyFactoryAbstract.getRedoRetry()+")");
        		try {
					Thread.sleep(redoretrytime);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
            retryCount = 0;
            while (issueCall && (retryCount < MAX_RETRY)) {
                try {
                	//A missing array is sent to the server as an empty one
                	Object test = FixArrayWithNullElement.fixObjectArraysAttributesForServer(entityTypes);
                    // The reassigned array is kept for later attempts. A null entityTypes is sent
                    // as an empty short[0] on this attempt and on every retry.
                    entityTypes = (entityTypes != null && test != null) ? entityTypes.getClass().cast(test) : new short[0];
                	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    dResult = port.hasUDAData(entityTypes, readInfo);
                    //Fix the arrays Attributes recursively for the objects in cas necessary after request from server
                    Object test2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dResult);
                    // As with the work orders, the fixed result is cast back to boolean[]. A null
                    // on either side yields null.
                    dResult = (dResult != null && test2 != null) ? dResult.getClass().cast(test2) : null;
                    issueCall = false;
                }
                catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
                	AlleviaServerException e2 = e.getFaultInfo();
                    catchedException = e2;
                    String messageID = e2.getDError().getMessageId();
                    messageID = (messageID == null) ? "" : messageID;
                    //If error code is one of the different retry errors
                    if (messageID.equalsIgnoreCase("0501") || 
                    	messageID.equalsIgnoreCase("0502")) {
                        if (retryCount < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount + 1) + " time(s).");
                        }
                        else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            //If all retries have failed on the last redo, give up
                            if (trycount == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e2;
                            }
                        }
                    }
                    else {
                        throw e2;
                    }
                }
                catch (Exception e) {
                	catchedException = e;
                    String errorMsg = e.getMessage();
                    errorMsg = (errorMsg == null) ? "" : errorMsg.toUpperCase();
                    //If error code is one of the different retry errors
                    if ((errorMsg.indexOf("DATABASE DEAD LOCK") >= 0) 
                    	|| (errorMsg.indexOf("DATABASE TIMED OUT") >= 0) 
                    	|| (errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (retryCount < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount + 1) + " times.");
                        }
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            //If all retries have failed on the last redo, give up
                            if (trycount == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                // The error escapes only on the last attempt of the last batch.
                                throw e;
                            }
                        }
                    }
                    else {
                        throw e;
                    }
                }
                retryCount++;
            }
            trycount++;
        }
        return dResult;
	}
	
	@Override
	public boolean isPartEffective(String dcid, String p, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		int trycount = -1;
		int retryCount;
		boolean issueCall = true;
		boolean result = false;
		Exception catchedException = null;

		// It runs getRedoRetry() + 1 batches of MAX_RETRY attempts, with no pause before the first
		// batch.
		while (issueCall && (trycount < ProxyFactoryAbstract.getRedoRetry())) {
			if (trycount != -1) {
				long redoretrytime = getRandomInteger();

				EventLog.logException(catchedException, this,
						" Please ignore this error. This transaction is redo retry "
								+ (trycount + 1) + " times." + "("
								+ redoretrytime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(redoretrytime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			retryCount = 0;
			while (issueCall && retryCount < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					
					result = this.port.isPartEffective(dcid, p, info);
					issueCall = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException e2 = e.getFaultInfo();
					catchedException = e2;
					String messageID = e2.getDError().getMessageId();
					messageID = (messageID == null) ? "" : messageID;
					if (messageID.equalsIgnoreCase("0501")
							|| messageID.equalsIgnoreCase("0502")) {
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e2, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retryCount + 1) + " time(s).");
						} else {
							EventLog.logException(e2, this,
									". All retries have failed for this transaction..");
							// The error escapes only on the last attempt of the last batch.
							// Earlier batches swallow it and pause.
							if (trycount == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e2;
							}
						}
					} else {
						throw e2;
					}
				} catch (Exception e) {
					catchedException = e;
					String errorMsg = e.getMessage();
					errorMsg = errorMsg == null ? ""
							: errorMsg.toUpperCase();
					if ((errorMsg.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (errorMsg.indexOf("DATABASE TIMED OUT") >= 0)
							|| (errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retryCount + 1) + " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							// This applies the same last-batch rule for the text-matched errors.
							if (trycount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
				retryCount++;
			}
			trycount++;
		}

		return result;
	}

	@Override
	public boolean isPartCurrent(String dcid, String p, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		int trycount = -1;
		int retryCount;
		boolean issueCall = true;
		boolean result = false;
		Exception catchedException = null;

		// The first batch runs without a pause. Later batches sleep for a random time first.
		while (issueCall && (trycount < ProxyFactoryAbstract.getRedoRetry())) {
			if (trycount != -1) {
				long redoretrytime = getRandomInteger();

				EventLog.logException(catchedException, this,
						" Please ignore this error. This transaction is redo retry "
								+ (trycount + 1) + " times." + "("
								+ redoretrytime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(redoretrytime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			retryCount = 0;
			while (issueCall && retryCount < MAX_RETRY) {
				try {				
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					
					result = this.port.isPartCurrent(dcid, p, info);
					issueCall = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException e2 = e.getFaultInfo();
					catchedException = e2;
					String messageID = e2.getDError().getMessageId();
					messageID = (messageID == null) ? "" : messageID;
					if (messageID.equalsIgnoreCase("0501")
							|| messageID.equalsIgnoreCase("0502")) {
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e2, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retryCount + 1) + " time(s).");
						} else {
							EventLog.logException(e2, this,
									". All retries have failed for this transaction..");
							// The error escapes only on the last attempt of the last batch.
							if (trycount == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e2;
							}
						}
					} else {
						throw e2;
					}
				} catch (Exception e) {
					catchedException = e;
					String errorMsg = e.getMessage();
					errorMsg = errorMsg == null ? ""
							: errorMsg.toUpperCase();
					if ((errorMsg.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (errorMsg.indexOf("DATABASE TIMED OUT") >= 0)
							|| (errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retryCount + 1) + " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							if (trycount == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
				retryCount++;
			}
			trycount++;
		}
		return result;
	}

	@Override
	public boolean isContainerBoxHistoryPresent(long boxId, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		int trycount = -1;
		int retryCount;
		boolean issueCall = true;
		boolean result = false;
		Exception catchedException = null;

		// The batch count and attempts per batch are the same as in the other methods.
		while (issueCall && (trycount < ProxyFactoryAbstract.getRedoRetry())) {
			if (trycount != -1) {
				long redoretrytime = getRandomInteger();

				EventLog.logException(catchedException, this,
						" Please ignore this error. This transaction is redo retry "
								+ (trycount + 1) + " times." + "("
								+ redoretrytime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(redoretrytime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			retryCount = 0;
			while (issueCall && retryCount < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					
					result = this.port.isContainerBoxHistoryPresent(boxId, info);
					issueCall = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException e2 = e.getFaultInfo();
					catchedException = e2;
					String messageID = e2.getDError().getMessageId();
					messageID = (messageID == null) ? "" : messageID;
					if (messageID.equalsIgnoreCase("0501")
							|| messageID.equalsIgnoreCase("0502")) {
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e2, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retryCount + 1) + " time(s).");
						} else {
							EventLog.logException(e2, this,
									". All retries have failed for this transaction..");
							// The error escapes only on the last attempt of the last batch.
							if (trycount == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e2;
							}
						}
					} else {
						throw e2;
					}
				} catch (Exception e) {
					catchedException = e;
					String errorMsg = e.getMessage();
					errorMsg = errorMsg == null ? ""
							: errorMsg.toUpperCase();
					if ((errorMsg.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (errorMsg.indexOf("DATABASE TIMED OUT") >= 0)
							|| (errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retryCount < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (retryCount + 1) + " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							if (trycount == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
				retryCount++;
			}
			trycount++;
		}
		return result;
	}
	
    /**
     * Generate a random long between the range set on the configuration
     *
     * @return a value between the minimum and the maximum elapse retry time, both inclusive
     */
    private static long getRandomInteger() {
    	
        // Both bounds are read on every call, so changes to the configuration take effect on the
        // next pause.
        long start = ProxyFactoryAbstract.getMinElapseRetryTime();
        long end = ProxyFactoryAbstract.getMaxElapseRetryTime(); 
    	
        Random random = new Random();
        // An inverted range is rejected before any arithmetic is done.
        if (start > end) {
            throw new IllegalArgumentException("Start cannot exceed End.");
        }
        // get the range
        long range = end - start + 1;
        // compute a fraction of the range, 0 <= frac < range
        long fraction = (long) (range * random.nextDouble());
        long value = fraction + start;
        return value;
    }
}
