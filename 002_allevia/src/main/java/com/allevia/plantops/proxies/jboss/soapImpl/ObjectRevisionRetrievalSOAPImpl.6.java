package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP proxy for revision lookups. Every method uses the same two-level retry around one port call
 * and only differs in the port method and the array type it returns.
 */
public class ObjectRevisionRetrievalSOAPImpl implements ObjectRevisionRetrieval, IServiceSOAPImpl {
	/**
	 * Number of tries in the inner loop of each method before that pass counts as failed. With 4,
	 * a failing call is tried four times before the method sleeps and starts another outer pass.
	 */
	private static int MAX_RETRY = 4;

	// Prevents calling methods when not logged in
	private boolean loggedIn = false;

	/**
	 * Remote port all calls go through. It is only read here, so it must be set before any method
	 * runs.
	 */
	private com.allevia.plantops.common.services.objectrevisionretrieval.ObjectRevisionRetrieval port;


	/**
	 * The other revision methods below have the same retry and error rules as this one.
	 */
	@Override
	public DList[] getListRevisions(long Id, short type, int rev, DReadInfo readInfo) throws AlleviaServerException {
		// Prevent calling methods when not logged in
		if(!loggedIn) {
			// The check comes before any retry work, so a call made while logged out fails at once
			// with an unchecked exception and never reaches the port.
			throw new RuntimeException("Not logged in");
		}
		Exception lastException = null;
		// Starts at -1 so the first outer pass runs without a sleep. The loop runs while redoRetry
		// is below getRedoRetry(), so there are getRedoRetry()+1 outer passes in all. For example,
		// with 2 the passes are -1, 0 and 1. With 0 there is one pass, and its final failure is
		// thrown because -1 equals 0-1. With a negative value the loop never runs and null is
		// returned.
		int redoRetry = -1;
		DList[] ret = null; 
		boolean toContinue = true;

		// getRedoRetry() is read again on each test, so a change to it during a call changes how
		// many passes are left.
		while(toContinue && redoRetry < ProxyFactoryAbstract.getRedoRetry() ) {
			// Only a pass after a failed one waits first. The random delay makes clients that
			// failed together retry at different times.
			if(redoRetry != -1) {
				long msec = getRandomInteger();

				// Logs the last failure of the previous pass, so lastException is never null here.
				// That pass only ended after at least one caught failure.
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoRetry+1) +" times." +
						"("+  msec
						+","+ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					// If the sleep is interrupted, only the stack trace is printed and the retry
					// goes on at once.
					Thread.sleep(msec);
				}catch(java.lang.InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			// toContinue is in the condition so the first successful call ends both loops. If a
			// retryable failure is not thrown, the loop just moves to the next try.
			for(int i = 0; toContinue&& i < MAX_RETRY; i ++){
				try{
					// Done on every try, just before the port call, so each call sends readInfo in
					// the form the server expects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					ret = port.getListRevisions( Id,type,rev,readInfo );
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// Converts the client-side copy back to the declared array type. A null reply,
					// or a null result from the conversion, makes the method return null instead
					// of failing.
					ret = ret != null && fixed != null ? (DList[]) ret.getClass().cast(fixed) : null;
					// Only set after the call and the conversion both finish, so an exception in
					// either one counts as a failed try.
					toContinue = false;
				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ex) {
					AlleviaServerException err = ex.getFaultInfo();
					lastException = err;
					String mid = err.getDError().getMessageId();
					// A fault without a message id becomes empty, so it matches neither retryable
					// id and is thrown.
					if(mid == null)mid="";
					// Only message ids 0501 and 0502 are retried. Any other server fault is thrown
					// on its first occurrence.
					if( mid.equalsIgnoreCase("0501")  || mid.equalsIgnoreCase("0502")){
						// Tries before the last one are logged and then retried.
						if(i < MAX_RETRY -1)
							EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" time(s).");
						else {
							EventLog.logException(err, this, ". All retries have failed for this transaction..");
							// The last inner try throws only on the final outer pass. On earlier
							// passes it falls through so the outer loop can sleep and start a new
							// pass.
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw err;
						}
					}else
						throw err;
				}catch (Exception ex) {
					lastException = ex;
					// Other failures carry no id, so they are sorted by text in their message.
					String mid = ex.getMessage();  //TODO:NEED TO FIND A WAY TO KNOW THE error id
					if(mid ==null){
						mid="";
					}else{
						// Upper-casing makes the match below ignore case. A null message stays
						// empty and is thrown, because nothing matches.
						mid = mid.toUpperCase();
					}
					// Database deadlocks, database timeouts and IllegalStateException text in the
					// message are retried. Every other exception, including a failed cast of the
					// converted result, is thrown on its first occurrence.
					if( mid.indexOf("DATABASE DEAD LOCK")  >= 0||
							mid.indexOf("DATABASE TIMED OUT") >= 0
							|| mid.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(i < MAX_RETRY -1)
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// The rule is the same as for server faults: give up only on the last
							// try of the final outer pass.
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw ex;
						}
					}else
						throw ex;
				}	
			}
			// Reached either after success, which ends the while loop, or after all inner tries
			// failed without a throw.
			redoRetry++;
		}
		// Null only when the server returned null, when the conversion gave null, or when no pass
		// ran.
		return ret;
	}

	/**
	 * Same retry and error rules as getListRevisions, for location revisions.
	 */
	@Override
	public DLocation[] getLocationRevisions(long Id, short type,
			int rev, DReadInfo readInfo) throws AlleviaServerException {
		// Prevent calling methods when not logged in
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Exception lastException = null;
		int redoRetry = -1;
		DLocation[] ret = null; 
		boolean toContinue = true;
		
		while(toContinue && redoRetry < ProxyFactoryAbstract.getRedoRetry() ) {
			if(redoRetry != -1) {
				long msec = getRandomInteger();
				
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoRetry+1) +" times." +
						"("+  msec
						+","+ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(msec);
				}catch(java.lang.InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			// The first success ends both loops. Retryable failures move on to the next try.
			for(int i = 0; toContinue&& i < MAX_RETRY; i ++){
				try{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					ret = port.getLocationRevisions(Id, type, rev, readInfo);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// A null reply or a null conversion result gives null, and the result is cast
					// back to DLocation[].
					ret = ret != null && fixed != null ? (DLocation[]) ret.getClass().cast(fixed) : null;
					toContinue = false;
				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ex) {
					AlleviaServerException err = ex.getFaultInfo();
					lastException = err;
					String mid = err.getDError().getMessageId();
					if(mid == null)mid="";
					if( mid.equalsIgnoreCase("0501")  || mid.equalsIgnoreCase("0502")){
						if(i < MAX_RETRY -1)
							EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" time(s).");
						else {
							EventLog.logException(err, this, ". All retries have failed for this transaction..");
							// Throws only on the last try of the final outer pass.
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw err;
						}
					}else
						throw err;
				}catch (Exception ex) {
					lastException = ex;
					String mid = ex.getMessage();  //TODO:NEED TO FIND A WAY TO KNOW THE error id
					if(mid ==null){
						mid="";
					}else{
						mid = mid.toUpperCase();
					}
					if( mid.indexOf("DATABASE DEAD LOCK")  >= 0||
							mid.indexOf("DATABASE TIMED OUT") >= 0
							|| mid.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(i < MAX_RETRY -1)
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw ex;
						}
					}else
						throw ex;
				}	
			}
			redoRetry++;
		}
		return ret;
	}

	/**
	 * Same retry and error rules as getListRevisions, for master recipe revisions.
	 */
	@Override
	public DMasterRecipe[] getMasterRecipeRevisions(long Id,
			short type, int rev, DReadInfo readInfo)
					throws AlleviaServerException {
		// Prevent calling methods when not logged in
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Exception lastException = null;
		int redoRetry = -1;
		DMasterRecipe[] ret =null;
		boolean toContinue = true;
		
		while(toContinue && redoRetry < ProxyFactoryAbstract.getRedoRetry() ) {
			if(redoRetry != -1) {
				long msec = getRandomInteger();
				
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoRetry+1) +" times." +
						"("+  msec
						+","+ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(msec);
				}catch(java.lang.InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for(int i = 0; toContinue&& i < MAX_RETRY; i ++){
				try{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					ret = port.getMasterRecipeRevisions( Id,type,rev,readInfo );
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// A null reply or a null conversion result gives null, and the result is cast
					// back to DMasterRecipe[].
					ret = ret != null && fixed != null ? (DMasterRecipe[]) ret.getClass().cast(fixed) : null;
					toContinue = false;
				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ex) {
					AlleviaServerException err = ex.getFaultInfo();
					lastException = err;
					String mid = err.getDError().getMessageId();
					if(mid == null)mid="";
					if( mid.equalsIgnoreCase("0501")  || mid.equalsIgnoreCase("0502")){
						if(i < MAX_RETRY -1)
							EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" time(s).");
						else {
							EventLog.logException(err, this, ". All retries have failed for this transaction..");
							// Throws only on the last try of the final outer pass.
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw err;
						}
					}else
						throw err;
				}catch (Exception ex) {
					lastException = ex;
					String mid = ex.getMessage();  //TODO:NEED TO FIND A WAY TO KNOW THE error id
					if(mid ==null){
						mid="";
					}else{
						mid = mid.toUpperCase();
					}
					if( mid.indexOf("DATABASE DEAD LOCK")  >= 0||
							mid.indexOf("DATABASE TIMED OUT") >= 0
							|| mid.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(i < MAX_RETRY -1)
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw ex;
						}
					}else
						throw ex;
				}	
			}
			redoRetry++;
		}
		return ret;
	}

	/**
	 * Same retry and error rules as getListRevisions, for message pack revisions.
	 */
	@Override
	public DMessagePack[] getMessagePackRevisions(long Id, short type,
			int rev, DReadInfo readInfo) throws AlleviaServerException {
		// Prevent calling methods when not logged in
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Exception lastException = null;
		int redoRetry = -1;
		DMessagePack[] ret =null;
		boolean toContinue = true;
		
		while(toContinue && redoRetry < ProxyFactoryAbstract.getRedoRetry() ) {
			if(redoRetry != -1) {
				long msec = getRandomInteger();
				
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoRetry+1) +" times." +
						"("+  msec
						+","+ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(msec);
				}catch(java.lang.InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for(int i = 0; toContinue&& i < MAX_RETRY; i ++){
				try{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					ret = port.getMessagePackRevisions(Id, type, rev, readInfo);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// A null reply or a null conversion result gives null, and the result is cast
					// back to DMessagePack[].
					ret = ret != null && fixed != null ? (DMessagePack[]) ret.getClass().cast(fixed) : null;
					toContinue = false;
				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ex) {
					AlleviaServerException err = ex.getFaultInfo();
					lastException = err;
					String mid = err.getDError().getMessageId();
					if(mid == null)mid="";
					if( mid.equalsIgnoreCase("0501")  || mid.equalsIgnoreCase("0502")){
						if(i < MAX_RETRY -1)
							EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" time(s).");
						else {
							EventLog.logException(err, this, ". All retries have failed for this transaction..");
							// Throws only on the last try of the final outer pass.
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw err;
						}
					}else
						throw err;
				}catch (Exception ex) {
					lastException = ex;
					String mid = ex.getMessage();  //TODO:NEED TO FIND A WAY TO KNOW THE error id
					if(mid ==null){
						mid="";
					}else{
						mid = mid.toUpperCase();
					}
					if( mid.indexOf("DATABASE DEAD LOCK")  >= 0||
							mid.indexOf("DATABASE TIMED OUT") >= 0
							|| mid.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(i < MAX_RETRY -1)
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw ex;
						}
					}else
						throw ex;
				}	
			}
			redoRetry++;
		}
		return ret;
	}

	/**
	 * Same retry and error rules as getListRevisions, for named filter revisions.
	 */
	@Override
	public DNamedFilter[] getNamedFilterRevisions(long Id, short type,
			int rev, DReadInfo readInfo) throws AlleviaServerException {
		// Prevent calling methods when not logged in
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Exception lastException = null;
		int redoRetry = -1;
		DNamedFilter[] ret = null;
		boolean toContinue = true;
		
		while( toContinue && redoRetry < ProxyFactoryAbstract.getRedoRetry() ) {
			if(redoRetry != -1) {
				long msec = getRandomInteger();
				
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoRetry+1) +" times." +
						"("+  msec
						+","+ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(msec);
				}catch(java.lang.InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for(int i = 0; toContinue&& i < MAX_RETRY; i ++){
				try{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					ret = port.getNamedFilterRevisions( Id,type,rev,readInfo );
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// A null reply or a null conversion result gives null, and the result is cast
					// back to DNamedFilter[].
					ret = ret != null && fixed != null ? (DNamedFilter[]) ret.getClass().cast(fixed) : null;
					toContinue = false;
				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ex) {
					AlleviaServerException err =  ex.getFaultInfo() ;
					lastException = err;
					String mid = err.getDError().getMessageId();
					if(mid == null)mid="";
					if( mid.equalsIgnoreCase("0501")  || mid.equalsIgnoreCase("0502")){
						if(i < MAX_RETRY -1)
							EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" time(s).");
						else {
							EventLog.logException(err, this, ". All retries have failed for this transaction..");
							// Throws only on the last try of the final outer pass.
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw err;
						}
					}else
						throw err;
				}catch (Exception ex) {
					lastException = ex;
					String mid = ex.getMessage();  //TODO:NEED TO FIND A WAY TO KNOW THE error id
					if(mid ==null){
						mid="";
					}else{
						mid = mid.toUpperCase();
					}
					if( mid.indexOf("DATABASE DEAD LOCK")  >= 0||
							mid.indexOf("DATABASE TIMED OUT") >= 0
							|| mid.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(i < MAX_RETRY -1)
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw ex;
						}
					}else
						throw ex;
				}	
			}
			redoRetry++;
		}
		return ret;
	}

	/**
	 * Same retry and error rules as getListRevisions, for named path revisions.
	 */
	@Override
	public DNamedPath[] getNamedPathRevisions(long Id, short type, int rev,
			DReadInfo readInfo) throws AlleviaServerException {
		// Prevent calling methods when not logged in
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Exception lastException = null;
		int redoRetry = -1;
		DNamedPath[] ret =null;
		boolean toContinue = true;
		
		while(toContinue && redoRetry < ProxyFactoryAbstract.getRedoRetry() ) {
			if(redoRetry != -1) {
				long msec = getRandomInteger();
				
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoRetry+1) +" times." +
						"("+  msec
						+","+ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(msec);
				}catch(java.lang.InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for(int i = 0; toContinue&& i < MAX_RETRY; i ++){
				try{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					ret = port.getNamedPathRevisions(Id, type, rev, readInfo);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// A null reply or a null conversion result gives null, and the result is cast
					// back to DNamedPath[].
					ret = ret != null && fixed != null ? (DNamedPath[]) ret.getClass().cast(fixed) : null;
					toContinue = false;
				}catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException ex) {
					AlleviaServerException err = ex.getFaultInfo();
					lastException = err;
					String mid = err.getDError().getMessageId();
					if(mid == null)mid="";
					if( mid.equalsIgnoreCase("0501")  || mid.equalsIgnoreCase("0502")){
						if(i < MAX_RETRY -1)
							EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" time(s).");
						else {
							EventLog.logException(err, this, ". All retries have failed for this transaction..");
							// Throws only on the last try of the final outer pass.
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw err;
						}
					}else
						throw err;
				}catch (Exception ex) {
					lastException = ex;
					String mid = ex.getMessage();  //TODO:NEED TO FIND A WAY TO KNOW THE error id
					if(mid ==null){
						mid="";
					}else{
						mid = mid.toUpperCase();
					}
					if( mid.indexOf("DATABASE DEAD LOCK")  >= 0||
							mid.indexOf("DATABASE TIMED OUT") >= 0
							|| mid.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(i < MAX_RETRY -1)
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+ (i+1) +" times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(redoRetry == ProxyFactoryAbstract.getRedoRetry() -1)
								throw ex;
						}
					}else
						throw ex;
				}	
			}
			redoRetry++;
		}
		return ret;
	}
}
