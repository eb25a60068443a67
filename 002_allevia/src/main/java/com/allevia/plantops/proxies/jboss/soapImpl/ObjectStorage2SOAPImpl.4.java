package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Each remove method forwards its call to the SOAP port, wrapped in the same two-level retry, so
 * every method behaves the same way when a call fails.
 */
public class ObjectStorage2SOAPImpl implements ObjectStorage2, IServiceSOAPImpl{
	
	/**
	 * This is the number of calls made in one outer pass. The number of outer passes is set
	 * separately by ProxyFactoryAbstract.getRedoRetry().
	 */
	private static int MAX_RETRY = 4; 
	
	private com.allevia.plantops.common.services.objectstorage2.ObjectStorage2 port;

	/**
	 * This flag must be true before any method on this class will reach the port.
	 */
	private boolean loggedIn = false;

	
	
	@Override
	public void removeProcessBom(long savePoint, DTimestamp timestamp, String callTraceStr, DTrxInfo trxInfo) throws AlleviaServerException {
		// Every remote call requires loggedIn to be set. Without it an unchecked RuntimeException
		// is thrown before any call is made.
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean needRetry = true;
		Exception lastException = null;
		// The outer loop starts at -1, so it makes getRedoRetry()+1 passes, and only passes after
		// the first sleep before running. Each pass makes up to MAX_RETRY calls, so a redo retry
		// of 2 allows 3 passes of 4 calls, 12 calls at most. Both loops stop once needRetry is
		// cleared by a call that succeeds.
		for(int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1) {
				// The pause length comes from getRandomInteger() and is taken as milliseconds by
				// Thread.sleep. It is written to the log entry below together with the redo limit.
				long sleep = ObjectStorage2SOAPImpl.getRandomInteger();
				// lastException is the error from the last call of the previous pass. It is logged
				// so that each redo attempt is recorded.
				com.allevia.core.eventlog.EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+ " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				// An interrupt during the back-off is printed and swallowed, so the retry goes on
				// at once and the thread's interrupt status is not restored.
				try{Thread.sleep(sleep);}catch(InterruptedException e){e.printStackTrace();}
			}
			for(int n = 0; needRetry && n < MAX_RETRY; n++) {
				try {
					// This runs inside the try, once per attempt, so a failure here is classified
					// and retried the same way as a failure of the remote call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.removeProcessBom(savePoint, timestamp, callTraceStr, trxInfo);
					needRetry = false;
				}catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e){
					AlleviaServerException d = e.getFaultInfo();
					// The fault is kept so the next outer pass can log what caused the redo.
					lastException = d;
					
					String _messageID = d.getDError().getMessageId();
					// A null message id becomes "" so the comparisons below cannot throw. Such a
					// fault counts as no inconsistency and is rethrown.
					_messageID = (_messageID == null) ? "" : _messageID;
					// Only the server faults with message id 0501 or 0502 are retried. Every other
					// server fault is rethrown at once, unwrapped to the declared
					// AlleviaServerException.
					boolean isInconsistencyError = _messageID.equalsIgnoreCase("0501")
									||
									_messageID.equalsIgnoreCase("0502");
					if(!isInconsistencyError)
						throw d;
					// Every call but the last of a pass logs that it will run again. The last call
					// of a pass logs that all retries failed.
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(d, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" time(s).");
					else {
						com.allevia.core.eventlog.EventLog.logException(d, this, ". All retries have failed for this transaction..");
						// The error is rethrown only on the final outer pass. On an earlier pass
						// the exhausted inner loop ends and the next outer pass starts after a
						// sleep. When getRedoRetry() is 0, the single pass with i = -1 is the
						// final one.
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw d;
					}
				}
				catch(Exception e){
					lastException = e;
					String message = e.getMessage();
					message = (message == null) ? "" : message.toUpperCase();
					// Matching on the upper-cased message makes these checks case-insensitive. A
					// null message becomes "", matches nothing and is rethrown at once. Any other
					// failure, including a runtime one, is rethrown on the first occurrence with
					// no retry.
					if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0)
						throw e;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" times.");
					else {
						com.allevia.core.eventlog.EventLog.logException(e, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw e;
					}
				}
			}
		}
	}

	@Override
	public void removeReport(long savePoint, DTimestamp timestamp, String callTraceStr, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean needRetry = true;
		Exception lastException = null;
		// The retry logic here is the same as in removeProcessBom. There are getRedoRetry()+1
		// outer passes of up to MAX_RETRY calls each, and a retryable error is thrown only after
		// the last call of the final pass.
		for(int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1) {
				long sleep = ObjectStorage2SOAPImpl.getRandomInteger();
				com.allevia.core.eventlog.EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+ " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try{Thread.sleep(sleep);}catch(InterruptedException e){e.printStackTrace();}
			}
			for(int n = 0; needRetry && n < MAX_RETRY; n++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.removeReport(savePoint, timestamp, callTraceStr, trxInfo);
					needRetry = false;
				}catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e){
					AlleviaServerException d = e.getFaultInfo();
					lastException = d;
					
					String _messageID = d.getDError().getMessageId();
					_messageID = (_messageID == null) ? "" : _messageID;
					boolean isInconsistencyError = _messageID.equalsIgnoreCase("0501")
									||
									_messageID.equalsIgnoreCase("0502");
					if(!isInconsistencyError)
						throw d;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(d, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" time(s).");
					else {
						com.allevia.core.eventlog.EventLog.logException(d, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw d;
					}
				}
				catch(Exception e){
					lastException = e;
					String message = e.getMessage();
					message = (message == null) ? "" : message.toUpperCase();
					if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0)
						throw e;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" times.");
					else {
						com.allevia.core.eventlog.EventLog.logException(e, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw e;
					}
				}
			}
		}
	}

	@Override
	public void removeReportDataDefinition(long savePoint, DTimestamp timestamp, String callTraceStr, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean needRetry = true;
		Exception lastException = null;
		// The retry logic here is the same as in removeProcessBom. Only message ids 0501 and 0502,
		// or a dead lock, time-out or IllegalStateException message, are retried.
		for(int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1) {
				long sleep = ObjectStorage2SOAPImpl.getRandomInteger();
				com.allevia.core.eventlog.EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+ " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try{Thread.sleep(sleep);}catch(InterruptedException e){e.printStackTrace();}
			}
			for(int n = 0; needRetry && n < MAX_RETRY; n++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.removeReportDataDefinition(savePoint, timestamp, callTraceStr, trxInfo);
					needRetry = false;
				}catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e){
					AlleviaServerException d = e.getFaultInfo();
					lastException = d;
					
					String _messageID = d.getDError().getMessageId();
					_messageID = (_messageID == null) ? "" : _messageID;
					boolean isInconsistencyError = _messageID.equalsIgnoreCase("0501")
									||
									_messageID.equalsIgnoreCase("0502");
					if(!isInconsistencyError)
						throw d;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(d, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" time(s).");
					else {
						com.allevia.core.eventlog.EventLog.logException(d, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw d;
					}
				}
				catch(Exception e){
					lastException = e;
					String message = e.getMessage();
					message = (message == null) ? "" : message.toUpperCase();
					if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0)
						throw e;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" times.");
					else {
						com.allevia.core.eventlog.EventLog.logException(e, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw e;
					}
				}
			}
		}
	}

	@Override
	public void removeReportDesign(long savePoint, DTimestamp timestamp, String callTraceStr, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean needRetry = true;
		Exception lastException = null;
		// The retry logic here is the same as in removeProcessBom. Any other error propagates on
		// its first occurrence.
		for(int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1) {
				long sleep = ObjectStorage2SOAPImpl.getRandomInteger();
				com.allevia.core.eventlog.EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+ " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try{Thread.sleep(sleep);}catch(InterruptedException e){e.printStackTrace();}
			}
			for(int n = 0; needRetry && n < MAX_RETRY; n++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.removeReportDesign(savePoint, timestamp, callTraceStr, trxInfo);
					needRetry = false;
				}catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e){
					AlleviaServerException d = e.getFaultInfo();
					lastException = d;
					
					String _messageID = d.getDError().getMessageId();
					_messageID = (_messageID == null) ? "" : _messageID;
					boolean isInconsistencyError = _messageID.equalsIgnoreCase("0501")
									||
									_messageID.equalsIgnoreCase("0502");
					if(!isInconsistencyError)
						throw d;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(d, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" time(s).");
					else {
						com.allevia.core.eventlog.EventLog.logException(d, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw d;
					}
				}
				catch(Exception e){
					lastException = e;
					String message = e.getMessage();
					message = (message == null) ? "" : message.toUpperCase();
					if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0)
						throw e;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" times.");
					else {
						com.allevia.core.eventlog.EventLog.logException(e, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw e;
					}
				}
			}
		}
	}

	@Override
	public void removeRuntimeActivitySet(long savePoint, DTimestamp timestamp, String callTraceStr, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean needRetry = true;
		Exception lastException = null;
		// The retry logic here is the same as in removeProcessBom. A sleep comes before every
		// outer pass except the first.
		for(int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1) {
				long sleep = ObjectStorage2SOAPImpl.getRandomInteger();
				com.allevia.core.eventlog.EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+ " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try{Thread.sleep(sleep);}catch(InterruptedException e){e.printStackTrace();}
			}
			for(int n = 0; needRetry && n < MAX_RETRY; n++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.removeRuntimeActivitySet(savePoint, timestamp, callTraceStr, trxInfo);
					needRetry = false;
				}catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e){
					AlleviaServerException d = e.getFaultInfo();
					lastException = d;
					
					String _messageID = d.getDError().getMessageId();
					_messageID = (_messageID == null) ? "" : _messageID;
					boolean isInconsistencyError = _messageID.equalsIgnoreCase("0501")
									||
									_messageID.equalsIgnoreCase("0502");
					if(!isInconsistencyError)
						throw d;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(d, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" time(s).");
					else {
						com.allevia.core.eventlog.EventLog.logException(d, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw d;
					}
				}
				catch(Exception e){
					lastException = e;
					String message = e.getMessage();
					message = (message == null) ? "" : message.toUpperCase();
					if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0)
						throw e;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" times.");
					else {
						com.allevia.core.eventlog.EventLog.logException(e, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw e;
					}
				}
			}
		}
	}

	@Override
	public void removeSemanticProperty(long savePoint, DTimestamp timestamp, String callTraceStr, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean needRetry = true;
		Exception lastException = null;
		// The retry logic here is the same as in removeProcessBom. The arguments are reprocessed
		// before every call.
		for(int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1) {
				long sleep = ObjectStorage2SOAPImpl.getRandomInteger();
				com.allevia.core.eventlog.EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+ " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try{Thread.sleep(sleep);}catch(InterruptedException e){e.printStackTrace();}
			}
			for(int n = 0; needRetry && n < MAX_RETRY; n++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.removeSemanticProperty(savePoint, timestamp, callTraceStr, trxInfo);
					needRetry = false;
				}catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e){
					AlleviaServerException d = e.getFaultInfo();
					lastException = d;
					
					String _messageID = d.getDError().getMessageId();
					_messageID = (_messageID == null) ? "" : _messageID;
					boolean isInconsistencyError = _messageID.equalsIgnoreCase("0501")
									||
									_messageID.equalsIgnoreCase("0502");
					if(!isInconsistencyError)
						throw d;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(d, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" time(s).");
					else {
						com.allevia.core.eventlog.EventLog.logException(d, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw d;
					}
				}
				catch(Exception e){
					lastException = e;
					String message = e.getMessage();
					message = (message == null) ? "" : message.toUpperCase();
					if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0)
						throw e;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" times.");
					else {
						com.allevia.core.eventlog.EventLog.logException(e, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw e;
					}
				}
			}
		}
	}

	@Override
	public void removeSemanticPropertySet(long savePoint, DTimestamp timestamp, String callTraceStr, DTrxInfo trxInfo) throws AlleviaServerException {
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean needRetry = true;
		Exception lastException = null;
		// The retry logic here is the same as in removeProcessBom. A retryable error escapes only
		// once every pass has been used.
		for(int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1) {
				long sleep = ObjectStorage2SOAPImpl.getRandomInteger();
				com.allevia.core.eventlog.EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+ " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try{Thread.sleep(sleep);}catch(InterruptedException e){e.printStackTrace();}
			}
			for(int n = 0; needRetry && n < MAX_RETRY; n++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.removeSemanticPropertySet(savePoint, timestamp, callTraceStr, trxInfo);
					needRetry = false;
				}catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e){
					AlleviaServerException d = e.getFaultInfo();
					lastException = d;
					
					String _messageID = d.getDError().getMessageId();
					_messageID = (_messageID == null) ? "" : _messageID;
					boolean isInconsistencyError = _messageID.equalsIgnoreCase("0501")
									||
									_messageID.equalsIgnoreCase("0502");
					if(!isInconsistencyError)
						throw d;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(d, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" time(s).");
					else {
						com.allevia.core.eventlog.EventLog.logException(d, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw d;
					}
				}
				catch(Exception e){
					lastException = e;
					String message = e.getMessage();
					message = (message == null) ? "" : message.toUpperCase();
					if(message.indexOf("DATABASE DEAD LOCK")<0 && message.indexOf("DATABASE TIMED OUT")<0 && message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0)
						throw e;
					if(n < MAX_RETRY-1)
						com.allevia.core.eventlog.EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(n+1)+" times.");
					else {
						com.allevia.core.eventlog.EventLog.logException(e, this, ". All retries have failed for this transaction..");
						if(i == ProxyFactoryAbstract.getRedoRetry()-1)
							throw e;
					}
				}
			}
		}
	}

}
