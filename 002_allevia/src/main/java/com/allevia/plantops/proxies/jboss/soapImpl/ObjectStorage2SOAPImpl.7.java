package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client-side proxy for the ObjectStorage2 service. It forwards each call to the generated SOAP
 * port and retries transient failures in two nested loops.
 */
public class ObjectStorage2SOAPImpl implements ObjectStorage2, IServiceSOAPImpl {
	private com.allevia.plantops.common.services.objectstorage2.ObjectStorage2 port;
	/**
	 * This is the number of immediate attempts per redo pass. It is static and not final, so
	 * changing it affects every instance.
	 */
	private static int MAX_RETRY = 4;
	/**
	 * Every method checks this flag before touching the port. While it is false, calls fail fast
	 * with a RuntimeException and are never retried.
	 */
	private boolean loggedIn = false;

	@Override
	public DKeySet saveAccessPrivilege(DAccessPrivilege pAccessPrivilege, DTimestamp txTime, String txDescription, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

	    boolean redoRetry = true;
	    DKeySet result = null;
	    Exception exception = null;
	    // Outer loop: redo retries after a random pause; inner loop: immediate retries on transient errors.
	    for(int i=-1; redoRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++){
	      // Only later passes pause. The log records the last failure kept in exception, so the
	      // redo entry shows its cause.
	      if(i!=-1){
	        long r = getRandomInteger();
	        EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+r+","+ProxyFactoryAbstract.getRedoRetry()+")");
	        // An interrupt only cuts the pause short. The thread keeps retrying and the interrupt
	        // status is not restored.
	        try { Thread.sleep(r);  } catch (InterruptedException ie) {ie.printStackTrace();}
	      }
	      // redoRetry in this condition lets a success end both the inner and the outer loop.
	      for (int ii = 0; redoRetry && ii < MAX_RETRY; ii++) {
			try {

				com.allevia.plantops.common.dataobjects.DAccessPrivilege p0 = pAccessPrivilege;
				// The arguments are adjusted inside the try on every attempt. On a retry, the same
				// objects that were already adjusted are passed through again.
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p0);
				com.allevia.plantops.common.dataobjects.DTimestamp p1 = txTime;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p1);
				String p2 = txDescription;
				com.allevia.plantops.common.dataobjects.DTrxInfo p3 = trxInfo;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p3);
				com.allevia.plantops.common.dataobjects.DKeySet _saveAccessPrivilege__return = port.saveAccessPrivilege(p0, p1, p2, p3);
				Object result_fixed_object = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_saveAccessPrivilege__return);
				// The raw result is cast through its own runtime class. The method returns null if
				// either the raw result or the adjusted one is null.
				result = (_saveAccessPrivilege__return != null && result_fixed_object != null ? (com.allevia.plantops.common.dataobjects.DKeySet)_saveAccessPrivilege__return.getClass().cast(result_fixed_object) : null);
				redoRetry = false;
			} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ignore) {
			  AlleviaServerException fault = ignore.getFaultInfo();
			  exception = fault;
				String errorCode = fault.getDError().getMessageId();
				// A missing message id becomes an empty string, which matches no retry code, so
				// that fault is thrown at once.
				if(errorCode == null) {
					errorCode = "";
				}
	
				// Only codes 0501 and 0502, compared ignoring case, are retried. Any other server
				// fault goes straight to the caller.
				if(errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
					// Attempts before the last one in the pass are logged and the loop goes round
					// again.
					if(ii<(MAX_RETRY-1)) {
						EventLog.logException(fault,this,". Please ignore this error. This transaction is being re-executed " + (ii+1) + " time(s).");
					} else {
						EventLog.logException(fault,this,". All retries have failed for this transaction..");
						// When a pass is used up, the fault is thrown only on the final redo pass.
						// On earlier passes control falls out to the outer loop, which pauses and
						// starts a new pass. If getRedoRetry() is 0, i is -1 here, so the first
						// exhausted pass throws.
						if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) throw fault;
					}
				} else {
					throw fault;
				}
			}catch(Exception e) {
			  exception = e;
				String message = e.getMessage();
				// A null message becomes empty and matches none of the markers, so that exception
				// is rethrown and not retried. Uppercasing makes the marker match independent of
				// case.
				message = (message==null)?"":message.toUpperCase();
				// Only messages containing a deadlock marker, a timeout marker or an
				// IllegalStateException name are treated as transient. Everything else propagates
				// immediately.
				if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0&&message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
					throw e;
				} else {
					if(ii<(MAX_RETRY-1)) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (ii+1) + " times.");
					} else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						// This uses the same final-pass rule as the fault branch: earlier passes
						// fall through to a paused redo.
						if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) throw e;
					}
				}
			}
	      }
	    }
		// Reached only after a successful call, because exhausting the last pass throws.
		return result;
	}

	@Override
	public DKeySet saveActivitySet(DActivitySet pActivitySet, DTimestamp txTime, String txDescription, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

	    boolean redoRetry = true;
	    DKeySet result = null;
	    Exception exception = null;
	    // Up to getRedoRetry()+1 passes, with a random pause before each pass after the first.
	    for(int i=-1; redoRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++){
	      if(i!=-1){
	        long r = getRandomInteger();
	        EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+r+","+ProxyFactoryAbstract.getRedoRetry()+")");
	        try { Thread.sleep(r);  } catch (InterruptedException ie) {ie.printStackTrace();}
	      }

		  for (int ii = 0; redoRetry && ii < MAX_RETRY; ii++) {
			try {

				com.allevia.plantops.common.dataobjects.DActivitySet p0 = pActivitySet;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p0);
				com.allevia.plantops.common.dataobjects.DTimestamp p1 = txTime;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p1);
				String p2 = txDescription;
				com.allevia.plantops.common.dataobjects.DTrxInfo p3 = trxInfo;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p3);
				com.allevia.plantops.common.dataobjects.DKeySet _saveActivitySet__return = port.saveActivitySet(p0, p1, p2, p3);
				Object result_fixed_object = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_saveActivitySet__return);
				// Null if either the raw or the adjusted result is null.
				result = (_saveActivitySet__return != null && result_fixed_object != null ? (com.allevia.plantops.common.dataobjects.DKeySet)_saveActivitySet__return.getClass().cast(result_fixed_object) : null);
				redoRetry = false;
			} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ignore) {
				AlleviaServerException fault = ignore.getFaultInfo();
				exception = fault;
				String errorCode = fault.getDError().getMessageId();
				if(errorCode == null) {
					errorCode = "";
				}

				// Only 0501 and 0502 are retried. A null id was mapped to an empty string and is
				// thrown.
				if(errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
					if(ii<(MAX_RETRY-1)) {
						EventLog.logException(fault,this,". Please ignore this error. This transaction is being re-executed " + (ii+1) + " time(s).");
					} else {
						EventLog.logException(fault,this,". All retries have failed for this transaction..");
						// Rethrown only on the final redo pass. Otherwise a new paused pass
						// follows.
						if (i== (ProxyFactoryAbstract.getRedoRetry()-1)) throw fault;
					}
				} else {
					throw fault;
				}

			} catch(Exception e) {
				exception = e;
				String message = e.getMessage();
				message = (message==null)?"":message.toUpperCase();
				// Retried only for the deadlock, timeout or IllegalStateException markers. A null
				// message is rethrown.
				if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0&&message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
					throw e;
				} else {
					if(ii<(MAX_RETRY-1)) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (ii+1) + " times.");
					} else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						if (i== (ProxyFactoryAbstract.getRedoRetry()-1)) throw e;
					}
				}
			}
		  }
		}
		return result;
	}

	@Override
	public long saveAddOn(DAddOn pAddOn, DTimestamp txTime, String txDescription, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redoRetry = true;
		long result = 0;
		Exception exception = null;
		// Same two-level retry as the other save methods: first pass immediate, later passes
		// paused.
		for(int i=-1; redoRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++){
			if(i!=-1){
				long r = getRandomInteger();
				EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+r+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try { Thread.sleep(r);  } catch (InterruptedException ie) {ie.printStackTrace();}
			}
			for (int ii = 0; redoRetry && ii < MAX_RETRY; ii++) {
				try {

					com.allevia.plantops.common.dataobjects.DAddOn p0 = pAddOn;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(p0);
					com.allevia.plantops.common.dataobjects.DTimestamp p1 = txTime;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(p1);
					String p2 = txDescription;
					com.allevia.plantops.common.dataobjects.DTrxInfo p3 = trxInfo;
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(p3);
					long _saveAddOn__return = port.saveAddOn(p0, p1, p2, p3);
					// Assigned only on success. The initial 0 is never returned, because failure
					// on the last pass throws.
					result = _saveAddOn__return;
					redoRetry = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ignore) {
					AlleviaServerException fault = ignore.getFaultInfo();
					exception = fault;
					String errorCode = fault.getDError().getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}

					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (ii < (MAX_RETRY - 1)) {
							EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (ii + 1) + " time(s).");
						} else {
							EventLog.logException(fault, this, ". All retries have failed for this transaction..");
							// Exhausting a non-final redo pass leaves the inner loop without
							// throwing, so the outer loop retries.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) throw fault;
						}
					} else {
						throw fault;
					}

				} catch (Exception e) {
					exception = e;
					String message = e.getMessage();
					message = (message == null) ? "" : message.toUpperCase();
					// Only deadlock, timeout or IllegalStateException messages are retried.
					if (message.indexOf("DATABASE DEAD LOCK") < 0 && message.indexOf("DATABASE TIMED OUT") < 0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
						throw e;
					} else {
						if (ii < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (ii + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) throw e;
						}
					}

				}
			}
		}

		return result;
	}

	@Override
	public DKeySet saveApplication(DApplication pApplication, DTimestamp txTime, String txDescription, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

	    boolean redoRetry = true;
	    DKeySet result = null;
	    Exception exception = null;
	    for(int i=-1; redoRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++){
	      if(i!=-1){
	        long r = getRandomInteger();
	        EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+r+","+ProxyFactoryAbstract.getRedoRetry()+")");
	        try { Thread.sleep(r);  } catch (InterruptedException ie) {ie.printStackTrace();}
	      }
		  for (int ii = 0; redoRetry && ii < MAX_RETRY; ii++) {
			try {

				com.allevia.plantops.common.dataobjects.DApplication p0 = pApplication;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p0);
				com.allevia.plantops.common.dataobjects.DTimestamp p1 = txTime;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p1);
				String p2 = txDescription;
				com.allevia.plantops.common.dataobjects.DTrxInfo p3 = trxInfo;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p3);
				com.allevia.plantops.common.dataobjects.DKeySet _saveApplication__return = port.saveApplication(p0, p1, p2, p3);
				Object result_fixed_object = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_saveApplication__return);
				// Cast through the raw result's runtime class; null if either value is null.
				result = (_saveApplication__return != null && result_fixed_object != null ? (com.allevia.plantops.common.dataobjects.DKeySet)_saveApplication__return.getClass().cast(result_fixed_object) : null);
				redoRetry = false;
			} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ignore) {
			  AlleviaServerException fault = ignore.getFaultInfo();
			  exception = fault;
				String errorCode = fault.getDError().getMessageId();
				if(errorCode == null) {
					errorCode = "";
				}

				if(errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
					if(ii<(MAX_RETRY-1)) {
						EventLog.logException(fault,this,". Please ignore this error. This transaction is being re-executed " + (ii+1) + " time(s).");
					} else {
						EventLog.logException(fault,this,". All retries have failed for this transaction..");
						// Thrown only when i is the last redo pass.
						if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) throw fault;
					}
				} else {
					throw fault;
				}

			}catch(Exception e) {
			  exception = e;
				String message = e.getMessage();
				message = (message==null)?"":message.toUpperCase();
				if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0&&message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
					throw e;
				} else {
					if(ii<(MAX_RETRY-1)) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (ii+1) + " times.");
					} else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) throw e;
					}
				}

			}
		  }
		}
		return result;
	}

	@Override
	public DApplication saveApplicationAndReturnDataObject(DApplication pApplication, DTimestamp txTime, String txDescription, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

	    boolean redoRetry = true;
	    DApplication result = null;
	    Exception exception = null;
	    for(int i=-1; redoRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++){
	      if(i!=-1){
	        long r = getRandomInteger();
	        EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+r+","+ProxyFactoryAbstract.getRedoRetry()+")");
	        try { Thread.sleep(r);  } catch (InterruptedException ie) {ie.printStackTrace();}
	      }
		  for (int ii = 0; redoRetry && ii < MAX_RETRY; ii++) {
			try {

				com.allevia.plantops.common.dataobjects.DApplication p0 = pApplication;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p0);
				com.allevia.plantops.common.dataobjects.DTimestamp p1 = txTime;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p1);
				String p2 = txDescription;
				com.allevia.plantops.common.dataobjects.DTrxInfo p3 = trxInfo;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p3);
				com.allevia.plantops.common.dataobjects.DApplication _saveApplicationAndReturnDataObject__return = port.saveApplicationAndReturnDataObject(p0, p1, p2, p3);
				Object result_fixed_object = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_saveApplicationAndReturnDataObject__return);
				// Null if either the raw or the adjusted object is null.
				result = (_saveApplicationAndReturnDataObject__return != null && result_fixed_object != null ? (com.allevia.plantops.common.dataobjects.DApplication)_saveApplicationAndReturnDataObject__return.getClass().cast(result_fixed_object) : null);
				redoRetry = false;
			} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ignore) {
			  AlleviaServerException fault = ignore.getFaultInfo();
			  exception = fault;
				String errorCode = fault.getDError().getMessageId();
				if(errorCode == null) {
					errorCode = "";
				}

				if(errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
					if(ii<(MAX_RETRY-1)) {
						EventLog.logException(fault,this,". Please ignore this error. This transaction is being re-executed " + (ii+1) + " time(s).");
					} else {
						EventLog.logException(fault,this,". All retries have failed for this transaction..");
						// Thrown only on the last redo pass.
						if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) throw fault;
					}
				} else {
					throw fault;
				}
			}catch(Exception e) {
			  exception = e;
				String message = e.getMessage();
				message = (message==null)?"":message.toUpperCase();
				if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0&&message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
					throw e;
				} else {
					if(ii<(MAX_RETRY-1)) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (ii+1) + " times.");
					} else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) throw e;
					}
				}
			}
	      }
	    }
		return result;
	}

	@Override
	public void saveApplicationConfigs(DGlobalPropertyConfig applicationConfigs[], DTimestamp txTime, String txDescription, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

	    boolean redoRetry = true;
		Exception exception = null;
	    for(int i=-1; redoRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++){
	      if(i!=-1){
	        long r = getRandomInteger();
	        EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+r+","+ProxyFactoryAbstract.getRedoRetry()+")");
	        try { Thread.sleep(r);  } catch (InterruptedException ie) {ie.printStackTrace();}
	      }
		  for (int ii = 0; redoRetry && ii < MAX_RETRY; ii++) {
			try {

				// Unlike the other parameters, the adjusted array replaces the parameter itself.
				// Later attempts therefore start from the already adjusted array.
				Object p0_fixed_object = FixArrayWithNullElement.fixObjectArraysAttributesForServer(applicationConfigs);
				// If either the input or the adjusted value is null, the array becomes null and is
				// then replaced just below.
				applicationConfigs = (p0_fixed_object != null && applicationConfigs != null ? (com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig[])applicationConfigs.getClass().cast(p0_fixed_object) : null);
				if (applicationConfigs == null) {
					// The port always receives an array. For example, a null input is sent as a
					// zero-length array.
					applicationConfigs = new DGlobalPropertyConfig[0];
				}
				com.allevia.plantops.common.dataobjects.DTimestamp p1 = txTime;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p1);
				String p2 = txDescription;
				com.allevia.plantops.common.dataobjects.DTrxInfo p3 = trxInfo;
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(p3);
				// No result to adjust. Success only clears redoRetry.
				port.saveApplicationConfigs(applicationConfigs, p1, p2, p3);
				redoRetry = false;
			} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ignore) {
			  AlleviaServerException fault = ignore.getFaultInfo();
			  exception = fault;
				String errorCode = fault.getDError().getMessageId();
				if(errorCode == null) {
					errorCode = "";
				}

				if(errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
					if(ii<(MAX_RETRY-1)) {
						EventLog.logException(fault,this,". Please ignore this error. This transaction is being re-executed " + (ii+1) + " time(s).");
					} else {
						EventLog.logException(fault,this,". All retries have failed for this transaction..");
						// Thrown only when the last redo pass is exhausted.
						if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) throw fault;
					}
				} else {
					throw fault;
				}

			}catch(Exception e) {
			  exception = e;
				String message = e.getMessage();
				message = (message==null)?"":message.toUpperCase();
				// A null message is rethrown. Only the three transient markers are retried.
				if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0&&message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) {
					throw e;
				} else {
					if(ii<(MAX_RETRY-1)) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (ii+1) + " times.");
					} else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) throw e;
					}
				}

			}
		  }
		}
	}

}
