package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP client proxy for ObjectRetrieval2: every method forwards to port and wraps the call in the
 * same two-level retry. Calls fail with a RuntimeException until loggedIn is true.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl {

	/**
	 * Attempts per redo round, so a method makes at most MAX_RETRY * (getRedoRetry() + 1) calls to
	 * port. For example, 4 * (2 + 1) = 12 calls when getRedoRetry() returns 2.
	 */
	private static int MAX_RETRY = 4;
	private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;
	private boolean loggedIn = false;

	/* checkout */

	@Override
	public DLabelDataDefinition getCheckoutLabelDataDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {throw new RuntimeException("Not logged in");}
		
		DLabelDataDefinition r = null;
		
		Exception ex = null;
		boolean redo = true;
		// Outer loop redoes the transaction after a random pause; inner loop retries recoverable errors
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				// ex holds the exception that ended the previous round, so the log below names the
				// error that caused this redo.
				long wait = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+wait+","+ ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					// An interrupt is printed and swallowed: the interrupt flag is not restored
					// and the redo goes ahead.
					e.printStackTrace();
				}
			}	
			for (int j = 0; redo && j < MAX_RETRY; j++) {
				try {
					// Adjust array attributes on the way to the server and back
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					r = port.getCheckoutLabelDataDefinitionByKey(key, info);
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
			        // The client-side result is cast back to the runtime class of r. If either the
			        // reply or the adjusted object is null, the method returns null rather than
			        // throwing.
			        r = (obj != null && r != null) ? r.getClass().cast(obj) : null;
					// Clearing redo ends both loops, so a successful call is never repeated.
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					ex = faultInfo;
					// getDError() is dereferenced with no null check, so a fault without DError
					// leaves this handler with a NullPointerException.
					String s = faultInfo.getDError().getMessageId();
					if (s == null) {s = "";}
					// Only message ids 0501 and 0502 (case-insensitive) are retried. Any other
					// server fault, including a null id, is rethrown at once.
					if (s.equalsIgnoreCase("0501")  || s.equalsIgnoreCase("0502") ) {
						// On the last attempt of a round, the fault is logged. It is rethrown only
						// when this is also the last redo round; otherwise the outer loop pauses
						// and starts a new round.
						if (j < MAX_RETRY-1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							// In an earlier round the fault is not thrown. redo stays true, so the
							// outer loop continues. If the loops end some other way while redo is
							// still true, the method returns the last r, which may be null.
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception e) {
					ex = e;
					String s = e.getMessage();
					// Upper-casing makes the substring checks below case-insensitive, and a null
					// message simply fails to match.
					if (s == null) {s = "";} else {s = s.toUpperCase();}
					// A different exception is recognised as transient only by text in its
					// message: database deadlock, database timeout, or an IllegalStateException
					// class name. Everything else is rethrown unchanged.
					if (s.indexOf("DATABASE DEAD LOCK") >= 0  || s.indexOf("DATABASE TIMED OUT") >= 0  || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// This has the same last-round rule as the server-fault branch above:
							// a non-final round hands control to the outer redo loop instead of
							// throwing.
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return r;
	}

	@Override
	public DLabelDesign getCheckoutLabelDesignByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {throw new RuntimeException("Not logged in");}
		
		DLabelDesign r = null;
		
		Exception ex = null;
		boolean redo = true;
		// Outer loop redoes the transaction after a random pause; inner loop retries recoverable errors
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long wait = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+wait+","+ ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}	
			for (int j = 0; redo && j < MAX_RETRY; j++) {
				try {
					// Adjust array attributes on the way to the server and back
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					r = port.getCheckoutLabelDesignByKey(key, info);
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
			        // A null reply or a null adjusted object yields null, not an exception.
			        r = (obj != null && r != null) ? r.getClass().cast(obj) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					ex = faultInfo;
					// A fault without DError throws a NullPointerException here.
					String s = faultInfo.getDError().getMessageId();
					if (s == null) {s = "";}
					// Only 0501 and 0502 are retried; other server faults propagate immediately.
					if (s.equalsIgnoreCase("0501")  || s.equalsIgnoreCase("0502") ) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							// The fault is rethrown only on the last attempt of the last redo
							// round.
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception e) {
					ex = e;
					String s = e.getMessage();
					if (s == null) {s = "";} else {s = s.toUpperCase();}
					// Transient errors are detected by substrings of the upper-cased message.
					if (s.indexOf("DATABASE DEAD LOCK") >= 0  || s.indexOf("DATABASE TIMED OUT") >= 0  || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return r;
	}

	@Override
	public DMasterRecipe getCheckoutMasterRecipeByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {throw new RuntimeException("Not logged in");}
		
		DMasterRecipe r = null;
		
		Exception ex = null;
		boolean redo = true;
		// Outer loop redoes the transaction after a random pause; inner loop retries recoverable errors
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long wait = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+wait+","+ ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}	
			for (int j = 0; redo && j < MAX_RETRY; j++) {
				try {
					// Adjust array attributes on the way to the server and back
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					r = port.getCheckoutMasterRecipeByKey(key, info);
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
			        // A null reply or a null adjusted object yields null, not an exception.
			        r = (obj != null && r != null) ? r.getClass().cast(obj) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					ex = faultInfo;
					String s = faultInfo.getDError().getMessageId();
					if (s == null) {s = "";}
					// Only 0501 and 0502 are retried; other server faults propagate immediately.
					if (s.equalsIgnoreCase("0501")  || s.equalsIgnoreCase("0502") ) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception e) {
					ex = e;
					String s = e.getMessage();
					if (s == null) {s = "";} else {s = s.toUpperCase();}
					// Transient errors are detected by substrings of the upper-cased message.
					if (s.indexOf("DATABASE DEAD LOCK") >= 0  || s.indexOf("DATABASE TIMED OUT") >= 0  || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return r;
	}

	@Override
	public DReportDataDefinition getCheckoutReportDataDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {throw new RuntimeException("Not logged in");}
		
		DReportDataDefinition r = null;
		
		Exception ex = null;
		boolean redo = true;
		// Outer loop redoes the transaction after a random pause; inner loop retries recoverable errors
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long wait = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+wait+","+ ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}	
			for (int j = 0; redo && j < MAX_RETRY; j++) {
				try {
					// Adjust array attributes on the way to the server and back
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					r = port.getCheckoutReportDataDefinitionByKey(key, info);
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
			        // A null reply or a null adjusted object yields null, not an exception.
			        r = (obj != null && r != null) ? r.getClass().cast(obj) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					ex = faultInfo;
					String s = faultInfo.getDError().getMessageId();
					if (s == null) {s = "";}
					// Only 0501 and 0502 are retried; other server faults propagate immediately.
					if (s.equalsIgnoreCase("0501")  || s.equalsIgnoreCase("0502") ) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception e) {
					ex = e;
					String s = e.getMessage();
					if (s == null) {s = "";} else {s = s.toUpperCase();}
					// Transient errors are detected by substrings of the upper-cased message.
					if (s.indexOf("DATABASE DEAD LOCK") >= 0  || s.indexOf("DATABASE TIMED OUT") >= 0  || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return r;
	}

	@Override
	public DReportDesign getCheckoutReportDesignByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {throw new RuntimeException("Not logged in");}
		
		DReportDesign r = null;
		
		Exception ex = null;
		boolean redo = true;
		// Outer loop redoes the transaction after a random pause; inner loop retries recoverable errors
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long wait = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+wait+","+ ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}	
			for (int j = 0; redo && j < MAX_RETRY; j++) {
				try {
					// Adjust array attributes on the way to the server and back
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					r = port.getCheckoutReportDesignByKey(key, info);
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
			        // A null reply or a null adjusted object yields null, not an exception.
			        r = (obj != null && r != null) ? r.getClass().cast(obj) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					ex = faultInfo;
					String s = faultInfo.getDError().getMessageId();
					if (s == null) {s = "";}
					// Only 0501 and 0502 are retried; other server faults propagate immediately.
					if (s.equalsIgnoreCase("0501")  || s.equalsIgnoreCase("0502") ) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception e) {
					ex = e;
					String s = e.getMessage();
					if (s == null) {s = "";} else {s = s.toUpperCase();}
					// Transient errors are detected by substrings of the upper-cased message.
					if (s.indexOf("DATABASE DEAD LOCK") >= 0  || s.indexOf("DATABASE TIMED OUT") >= 0  || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return r;
	}

	@Override
	public DTemplateRecipe getCheckoutTemplateRecipeByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {throw new RuntimeException("Not logged in");}
		
		DTemplateRecipe r = null;
		
		Exception ex = null;
		boolean redo = true;
		// Outer loop redoes the transaction after a random pause; inner loop retries recoverable errors
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long wait = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+wait+","+ ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}	
			for (int j = 0; redo && j < MAX_RETRY; j++) {
				try {
					// Adjust array attributes on the way to the server and back
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					r = port.getCheckoutTemplateRecipeByKey(key, info);
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
			        // A null reply or a null adjusted object yields null, not an exception.
			        r = (obj != null && r != null) ? r.getClass().cast(obj) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException faultInfo = e.getFaultInfo();
					ex = faultInfo;
					String s = faultInfo.getDError().getMessageId();
					if (s == null) {s = "";}
					// Only 0501 and 0502 are retried; other server faults propagate immediately.
					if (s.equalsIgnoreCase("0501")  || s.equalsIgnoreCase("0502") ) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw faultInfo;
							}
						}
					} else {
						throw faultInfo;
					}
				} catch (Exception e) {
					ex = e;
					String s = e.getMessage();
					if (s == null) {s = "";} else {s = s.toUpperCase();}
					// Transient errors are detected by substrings of the upper-cased message.
					if (s.indexOf("DATABASE DEAD LOCK") >= 0  || s.indexOf("DATABASE TIMED OUT") >= 0  || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY-1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return r;
	}

}
