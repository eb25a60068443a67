package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP-backed ObjectStorage2 service. The save methods for configuration, state model,
 * tag set, template and label data objects retry on recoverable server errors.
 */
public class ObjectStorage2SOAPImpl implements ObjectStorage2, IServiceSOAPImpl {

	/**
	 * Number of attempts in one inner pass. The last one, i == MAX_RETRY - 1, is the one that may
	 * end the whole call with an exception.
	 */
	private static int MAX_RETRY = 4;

	private boolean loggedIn = false;

	private com.allevia.plantops.common.services.objectstorage2.ObjectStorage2 port;

	@Override
	public DKeySet saveFSMConfiguration(DFSMConfiguration arg0, DTimestamp arg1, String arg2, DTrxInfo arg3)
			throws AlleviaServerException {
		
		// Checked before any attempt, so no server call is made until login has set this flag.
		if(!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean runLoop = true;
		Exception exception = null;
		DKeySet result = null;
		

		// j starts at -1, so the first pass runs with no pause and the loop makes getRedoRetry() +
		// 1 passes. For example, with a redo retry of 2 and MAX_RETRY of 4, there can be up to 3 x
		// 4 = 12 calls. With a redo retry of 0 there is exactly one pass. With a negative value
		// the body never runs and null is returned.
		for (int j = -1; runLoop && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			// Pause only between passes. The logged exception is the last failure of the previous
			// pass.
			if (j != -1) {
				long ms = getRandomInteger();
				EventLog.logException(exception,
								this,
								" Please ignore this error."
										+ " This transaction is redo retry "
										+ (j + 1) + " times."
										+ "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				// An interrupt only cuts this pause short. The next pass still runs.
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}

			// runLoop is cleared after a successful call, which ends this loop and the outer loop
			// together.
			for (int i = 0; runLoop && i < MAX_RETRY; i++) {
				// The inputs are fixed again on every attempt, before each call to the port.
				try {
					// Fix arrays with null elements before sending them to the server
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					
					result = this.port.saveFSMConfiguration(arg0, arg1, arg2,
							arg3);
					// The client-side fix works on Object. The cast restores the declared type,
					// and a null from either side gives a null result.
					Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient( (Object) result );
					result = (result == null || tempResult == null) ? null : (result.getClass().cast(tempResult)); 

					// Reached only when the call and the result fix both complete without
					// throwing.
					runLoop = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
						exception = e.getFaultInfo();
						// A null message id is treated as empty, so it falls into the
						// non-retryable branch instead of failing on equalsIgnoreCase.
						String messageId = ((AlleviaServerException)exception).getDError().getMessageId();
						if (messageId == null) {
							messageId = "";
						}

						// Only these two message ids are retried. Any other server fault is thrown
						// at once, without further attempts or redo passes.
						if (messageId.equalsIgnoreCase("0501")
								|| messageId.equalsIgnoreCase("0502")) {
							// Before the last attempt of a pass, the fault is only logged and the
							// loop goes on.
							if (i < MAX_RETRY - 1) {
								// Ignore error and retry
								EventLog.logException(e.getFaultInfo(),
										this,
										". Please ignore this error. This transaction is being re-executed "
												+ (i + 1) + " time(s).");
							} else {
								EventLog.logException(e.getFaultInfo(), this,
										". All retries have failed for this transaction..");
									
								// The last attempt of a non-final pass falls out of the inner
								// loop, so the outer loop pauses and starts a new pass. Only the
								// final pass throws.
								if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw (AlleviaServerException)exception;
								}
								
							}
						} else {
							throw (AlleviaServerException)exception;
						}
				} catch (Exception e) {

					exception = e;
					String message = e.getMessage();

					// A null message becomes empty, so none of the markers below match and the
					// exception is thrown.
					if (message == null) {
						message = "";
					} else {
						// The markers are upper case, so the message is upper-cased first. This
						// makes the match case-insensitive.
						message = message.toUpperCase();
					}

					int pos1 = message.indexOf("DATABASE DEAD LOCK");
					int pos2 = message.indexOf("DATABASE TIMED OUT");
					int pos3 = message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					// If none of the three markers appears, the exception is thrown at once and no
					// further attempts are made.
					if ((pos1 < 0) && (pos2 < 0) && (pos3<0)) {
						throw e;
					} else {
						if (i < MAX_RETRY - 1) {
							// Ignore error and retry
							EventLog.logException(e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
									// Same rule as for server faults: the exception is thrown only
									// when both the inner and outer limits are used up.
									if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
										throw e;
									}
						}
					}
				}

			}
		}
		
		// Once the loops end, this is the fixed server result, or null when the call returned
		// null.
		return result;		
	}

	/**
	 * Same two-level retry and error classification as saveFSMConfiguration.
	 */
	@Override
	public DKeySet saveFlexibleStateModel(DFlexibleStateModel arg0, DTimestamp arg1, String arg2, DTrxInfo arg3)
			throws AlleviaServerException {
		
		if(!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean runLoop = true;
		Exception exception = null;
		DKeySet result = null;
		
		for (int j = -1; runLoop && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				long ms = getRandomInteger();
				EventLog.logException(exception,
								this,
								" Please ignore this error."
										+ " This transaction is redo retry "
										+ (j + 1) + " times."
										+ "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}

			for (int i = 0; runLoop && i < MAX_RETRY; i++) {
				try {
					// Fix arrays with null elements before sending them to the server
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					
					// The inputs are fixed on every attempt, right before this call.
					result = this.port.saveFlexibleStateModel(arg0, arg1,arg2, arg3);
					Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient( (Object) result );
					result = (result == null || tempResult == null) ? null : (result.getClass().cast(tempResult));

					runLoop = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
						exception = e.getFaultInfo();
						String messageId = ((AlleviaServerException)exception).getDError().getMessageId();
						if (messageId == null) {
							messageId = "";
						}

						if (messageId.equalsIgnoreCase("0501")
								|| messageId.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								// Ignore error and retry
								EventLog.logException(e.getFaultInfo(),
										this,
										". Please ignore this error. This transaction is being re-executed "
												+ (i + 1) + " time(s).");
							} else {
								EventLog.logException(e.getFaultInfo(), this,
										". All retries have failed for this transaction..");
									
								if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw (AlleviaServerException)exception;
								}
								
							}
						} else {
							throw (AlleviaServerException)exception;
						}
				} catch (Exception e) {

					exception = e;
					String message = e.getMessage();

					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					int pos1 = message.indexOf("DATABASE DEAD LOCK");
					int pos2 = message.indexOf("DATABASE TIMED OUT");
					int pos3 = message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					if ((pos1 < 0) && (pos2 < 0) && (pos3<0)) {
						throw e;
					} else {
						if (i < MAX_RETRY - 1) {
							// Ignore error and retry
							EventLog.logException(e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
									if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
										throw e;
									}
						}
					}
				}

			} //for retry
		}//for redoRetry
		
		return result;		
	}	

	/**
	 * Same retry rules as saveFSMConfiguration. The result is the returned state model and not a
	 * key set.
	 */
	@Override
	public DFlexibleStateModel saveFlexibleStateModel2(DFlexibleStateModel arg0, DTimestamp arg1, String arg2,
			short arg3, DTrxInfo arg4) throws AlleviaServerException {
		
		if(!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean runLoop = true;
		Exception exception = null;
		DFlexibleStateModel result = null;
		
		for (int j = -1; runLoop && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				long ms = getRandomInteger();
				EventLog.logException(exception,
								this,
								" Please ignore this error."
										+ " This transaction is redo retry "
										+ (j + 1) + " times."
										+ "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}

			for (int i = 0; runLoop && i < MAX_RETRY; i++) {
				try {
					// Fix arrays with null elements before sending them to the server
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					// arg3 is a short and is sent without fixing. arg4 is the transaction info and
					// is fixed.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
					
					result = this.port.saveFlexibleStateModel2(arg0, arg1, arg2, arg3, arg4);
					Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient( (Object) result );
					result = (result == null || tempResult == null) ? null : (result.getClass().cast(tempResult));

					runLoop = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
						exception = e.getFaultInfo();
						String messageId = ((AlleviaServerException)exception).getDError().getMessageId();
						if (messageId == null) {
							messageId = "";
						}

						if (messageId.equalsIgnoreCase("0501")
								|| messageId.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								// Ignore error and retry
								EventLog.logException(e.getFaultInfo(),
										this,
										". Please ignore this error. This transaction is being re-executed "
												+ (i + 1) + " time(s).");
							} else {
								EventLog.logException(e.getFaultInfo(), this,
										". All retries have failed for this transaction..");
									
								if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw (AlleviaServerException)exception;
								}
								
							}
						} else {
							throw (AlleviaServerException)exception;
						}
				} catch (Exception e) {

					exception = e;
					String message = e.getMessage();

					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					int pos1 = message.indexOf("DATABASE DEAD LOCK");
					int pos2 = message.indexOf("DATABASE TIMED OUT");
					int pos3 = message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					if ((pos1 < 0) && (pos2 < 0) && (pos3<0)) {
						throw e;
					} else {
						if (i < MAX_RETRY - 1) {
							// Ignore error and retry
							EventLog.logException(e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
									if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
										throw e;
									}
						}
					}
				}

			} //for retry
		}//for redoRetry
		
		return result;		
	}		

	/**
	 * Same two-level retry and error classification as saveFSMConfiguration.
	 */
	@Override
	public DKeySet saveLDTagSetDefinition(DLDTagSetDefinition arg0, DTimestamp arg1, String arg2, DTrxInfo arg3)
			throws AlleviaServerException {
		
		if(!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean runLoop = true;
		Exception exception = null;
		DKeySet result = null;
		
		for (int j = -1; runLoop && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				long ms = getRandomInteger();
				EventLog.logException(exception,
								this,
								" Please ignore this error."
										+ " This transaction is redo retry "
										+ (j + 1) + " times."
										+ "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}

			for (int i = 0; runLoop && i < MAX_RETRY; i++) {
				try {
					// Fix arrays with null elements before sending them to the server
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					
					result = this.port.saveLDTagSetDefinition(arg0, arg1, arg2, arg3);
					Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient( (Object) result );
					result = (result == null || tempResult == null) ? null : (result.getClass().cast(tempResult));

					runLoop = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
						exception = e.getFaultInfo();
						String messageId = ((AlleviaServerException)exception).getDError().getMessageId();
						if (messageId == null) {
							messageId = "";
						}

						if (messageId.equalsIgnoreCase("0501")
								|| messageId.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								// Ignore error and retry
								EventLog.logException(e.getFaultInfo(),
										this,
										". Please ignore this error. This transaction is being re-executed "
												+ (i + 1) + " time(s).");
							} else {
								EventLog.logException(e.getFaultInfo(), this,
										". All retries have failed for this transaction..");
									
								if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw (AlleviaServerException)exception;
								}
								
							}
						} else {
							throw (AlleviaServerException)exception;
						}
				} catch (Exception e) {

					exception = e;
					String message = e.getMessage();

					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					int pos1 = message.indexOf("DATABASE DEAD LOCK");
					int pos2 = message.indexOf("DATABASE TIMED OUT");
					int pos3 = message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					if ((pos1 < 0) && (pos2 < 0) && (pos3<0)) {
						throw e;
					} else {
						if (i < MAX_RETRY - 1) {
							// Ignore error and retry
							EventLog.logException(e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
									if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
										throw e;
									}
						}
					}
				}

			} //for retry
		}//for redoRetry
		
		return result;		
	}

	/**
	 * Same retry rules as saveFSMConfiguration. The result is a primitive long, so it gets no
	 * client-side fix.
	 */
	@Override
	public long saveLDTemplate(DLDTemplate arg0, DTimestamp arg1, String arg2, DTrxInfo arg3)
			throws AlleviaServerException {
		
		if(!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean runLoop = true;
		Exception exception = null;
		// Zero is returned if no call succeeds without throwing, which happens when the redo limit
		// is negative.
		long result = 0;
		
		for (int j = -1; runLoop && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				long ms = getRandomInteger();
				EventLog.logException(exception,
								this,
								" Please ignore this error."
										+ " This transaction is redo retry "
										+ (j + 1) + " times."
										+ "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}

			for (int i = 0; runLoop && i < MAX_RETRY; i++) {
				try {
					// Fix arrays with null elements before sending them to the server
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					
					result = this.port.saveLDTemplate(arg0, arg1, arg2, arg3);

					runLoop = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
						exception = e.getFaultInfo();
						String messageId = ((AlleviaServerException)exception).getDError().getMessageId();
						if (messageId == null) {
							messageId = "";
						}

						if (messageId.equalsIgnoreCase("0501")
								|| messageId.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								// Ignore error and retry
								EventLog.logException(e.getFaultInfo(),
										this,
										". Please ignore this error. This transaction is being re-executed "
												+ (i + 1) + " time(s).");
							} else {
								EventLog.logException(e.getFaultInfo(), this,
										". All retries have failed for this transaction..");
									
								if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw (AlleviaServerException)exception;
								}
								
							}
						} else {
							throw (AlleviaServerException)exception;
						}
				} catch (Exception e) {

					exception = e;
					String message = e.getMessage();

					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					int pos1 = message.indexOf("DATABASE DEAD LOCK");
					int pos2 = message.indexOf("DATABASE TIMED OUT");
					int pos3 = message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					if ((pos1 < 0) && (pos2 < 0) && (pos3<0)) {
						throw e;
					} else {
						if (i < MAX_RETRY - 1) {
							// Ignore error and retry
							EventLog.logException(e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
									if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
										throw e;
									}
						}
					}
				}

			} //for retry
		}//for redoRetry
		
		return result;			
	}

	/**
	 * Same retry rules as saveFSMConfiguration. Here the timestamp is arg2 and the transaction
	 * info is arg4.
	 */
	@Override
	public DKeySet saveLabelDataDefinition(DLabelDataDefinition arg0, String arg1, DTimestamp arg2, String arg3,
			DTrxInfo arg4) throws AlleviaServerException {
		
		if(!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean runLoop = true;
		Exception exception = null;
		DKeySet result = null;
		
		for (int j = -1; runLoop && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if (j != -1) {
				long ms = getRandomInteger();
				EventLog.logException(exception,
								this,
								" Please ignore this error."
										+ " This transaction is redo retry "
										+ (j + 1) + " times."
										+ "("+ms+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}

			for (int i = 0; runLoop && i < MAX_RETRY; i++) {
				try {
					// Fix arrays with null elements before sending them to the server
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					// arg1 and arg3 are strings and are sent without fixing.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
					
					result = this.port.saveLabelDataDefinition(arg0, arg1, arg2,arg3, arg4);
					Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient( (Object) result );
					result = (result == null || tempResult == null) ? null : (result.getClass().cast(tempResult));

					runLoop = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
						exception = e.getFaultInfo();
						String messageId = ((AlleviaServerException)exception).getDError().getMessageId();
						if (messageId == null) {
							messageId = "";
						}

						if (messageId.equalsIgnoreCase("0501")
								|| messageId.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								// Ignore error and retry
								EventLog.logException(e.getFaultInfo(),
										this,
										". Please ignore this error. This transaction is being re-executed "
												+ (i + 1) + " time(s).");
							} else {
								EventLog.logException(e.getFaultInfo(), this,
										". All retries have failed for this transaction..");
									
								if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw (AlleviaServerException)exception;
								}
								
							}
						} else {
							throw (AlleviaServerException)exception;
						}
				} catch (Exception e) {

					exception = e;
					String message = e.getMessage();

					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					int pos1 = message.indexOf("DATABASE DEAD LOCK");
					int pos2 = message.indexOf("DATABASE TIMED OUT");
					int pos3 = message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					if ((pos1 < 0) && (pos2 < 0) && (pos3<0)) {
						throw e;
					} else {
						if (i < MAX_RETRY - 1) {
							// Ignore error and retry
							EventLog.logException(e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
									if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
										throw e;
									}
						}
					}
				}

			} //for retry
		}//for redoRetry
		
		return result;		
	}
	

}
